/*
 * Draws an upsell call-to-action button showing a plus icon and a label, or a shimmering
 * placeholder while the offer is loading. AddInlineUpsellCTA chooses between the two from
 * state.isLoading. The content button takes its click handler from the action state and its label
 * from state.actionString. Public test tags let UI tests find the button, the icon and the
 * placeholder.
 */
package com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tag on the button itself, so tests can click it and read its label.
 */
public const val ADD_INLINE_UPSELL_CTA_TAG: String = "AddInlineUpsellCTA"
public const val PLUS_ICON_TAG: String = "PlusIcon"
public const val INLINE_UPSELL_LOADING_TAG: String = "InlineUpsellLoading"

@Composable
public fun AddInlineUpsellCTA(
    modifier: Modifier = Modifier,
    state: AddInlineUpsellCTAState,
    action: AddInlineUpsellCTAActionState
) {
    // While loading, neither the caller's modifier nor the action is used, so the placeholder
    // cannot be clicked and sizes itself.
    if (state.isLoading) {
        Loading()
    } else {
        AddInlineUpsellCTAContent(state, action, modifier)
    }
}

@Composable
private fun AddInlineUpsellCTAContent(
    state: AddInlineUpsellCTAState,
    action: AddInlineUpsellCTAActionState,
    modifier: Modifier = Modifier
) {
    // Colours are fixed to blue800 on white whatever the state holds; the icon is tinted white to
    // match the text.
    Button(
        onClick = action.onClick,
        modifier = modifier.testTag(ADD_INLINE_UPSELL_CTA_TAG),
        colors = ButtonDefaults.buttonColors(
            containerColor = DomColor.blue800,
            contentColor = DomColor.white
        ),
        content = {
            Icon(
                painter = painterResource(R.drawable.dom_plus),
                contentDescription = null,
                modifier = Modifier
                    .testTag(PLUS_ICON_TAG)
                    .padding(end = DomSize.xSmall)
                    .size(DomSize.regular),
                tint = DomColor.white
            )

            Text(
                text = state.actionString,
                modifier = Modifier,
                textAlign = TextAlign.Left,
                style = DomTextStyle.bodyBody2Bold
            )
        }
    )
}

@Composable
private fun Loading() {
    // Full width at XXLarge height, the same as the state's default height.
    val modifier = Modifier
        .testTag(INLINE_UPSELL_LOADING_TAG)
        .fillMaxWidth(1f)
        .height(DomSize.XXLarge)
    // Clipping the shimmer to the button shape makes the placeholder take the outline of the
    // button it replaces.
    Box(modifier = modifier.shimmer(ButtonDefaults.shape)) {}
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddInlineUpsellCTAPreview() {
    val state = AddInlineUpsellCTAState(actionString = "Add lorem $1.99")
    // Long, medium and short labels show how text wraps beside the icon, and the last entry shows
    // the loading placeholder.
    val states = listOf(
        state.copy(actionString = "Add lorem ipsum dolor sit amet consectetur adipiscing elit sed for $1.99"),
        state.copy(actionString = "Add lorem ipsum dolor sit amet consecteur $1.99"),
        state,
        state.copy(isLoading = true)
    )

    val action = AddInlineUpsellCTAActionState(onClick = {})

    Column(
        verticalArrangement = Arrangement.spacedBy(DomSize.xSmall)
    ) {
        // Horizontal padding narrows each row so that the longer labels must wrap.
        states.forEach { currentState ->
            Row(
                modifier = Modifier.padding(horizontal = DomSize.jumbo)
            ) {
                AddInlineUpsellCTA(state = currentState, action = action)
            }
        }
    }
}

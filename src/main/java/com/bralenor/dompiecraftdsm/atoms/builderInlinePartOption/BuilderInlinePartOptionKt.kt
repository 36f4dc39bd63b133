/*
 * Draws one square, selectable part option: a rounded box whose fill and icon tint change with the
 * selected flag. The box's accessibility text joins the data's title description, label, a checked
 * or not-checked phrase and the position description. This text replaces the semantics of the box
 * and everything inside it. Only an unselected option is clickable, and a tap passes the data's id
 * to the action callback. The caller must then update the state before the new selection is drawn.
 */
package com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Built once at file level and reused for every option's background.
 */
private val PART_OPTION_BOX_SHAPE = RoundedCornerShape(DomSize.XSmall)
/**
 * Test tags let UI tests find the box and icon nodes.
 */
const val PART_OPTION_BOX_TAG = "partOptionBox"
const val PART_OPTION_ICON_TAG = "partOptionIcon"

@Composable
fun BuilderInlinePartOption(
    modifier: Modifier = Modifier,
    data: BuilderInlinePartOptionData,
    state: BuilderInlinePartOptionState,
    action: BuilderInlinePartOptionAction,
) {
    // Selected gives a Blue800 fill with a white icon, and unselected gives a transparent fill
    // with a Blue1000 icon.
    val backgroundColor = if (state.isSelected) DomColor.Blue800 else DomColor.Transparent
    val iconTint = if (state.isSelected) DomColor.White else DomColor.Blue1000
    val isChecked = state.isSelected

    val currentStateDesc = getCurrentStateDesc(isChecked)
    val titlePart = data.titleDescription
    val labelPart = data.label
    val positionPart = data.positionDescription

    // With the default empty title and position descriptions the separators stay. The preview data
    // gives ", left, <not-checked phrase>, ".
    val accessibilityDescription = "$titlePart, $labelPart, $currentStateDesc, $positionPart"

    Box(
        modifier = modifier
            .size(DomSize.XXLarge)
            .background(backgroundColor, PART_OPTION_BOX_SHAPE)
            .testTag(PART_OPTION_BOX_TAG)
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the child semantics, so a screen reader announces
                // this single string as one radio-button node.
                contentDescription = accessibilityDescription
                role = Role.RadioButton
            }
            .then(
                if (!state.isSelected) {
                    // Only an unselected option gets a handler, so tapping the current selection
                    // never calls onClick.
                    Modifier.clickable(role = Role.Button) {
                        action.onClick(data.id)
                    }
                } else {
                    // The plain Modifier leaves the chain unchanged for a selected option.
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(data.iconRes),
            contentDescription = data.iconContentDescription,
            modifier = Modifier
                .align(Alignment.Center)
                .testTag(PART_OPTION_ICON_TAG)
                .semantics(mergeDescendants = false) {
                    // Hides the icon from accessibility, because the box description already
                    // covers it.
                    invisibleToUser()
                },
            tint = iconTint,
        )
    }
}

/**
 * Chooses the Talkback checked or not-checked phrase for the announced state.
 */
@Composable
private fun getCurrentStateDesc(isChecked: Boolean) = if (isChecked) {
    Talkback.generalCheckedContentDescription
} else {
    Talkback.generalNotCheckedContentDescription
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderInlinePartOptionLeftDeselectedPreview() {
    // The preview uses only the required fields, so both descriptions stay empty and the click
    // does nothing.
    val data = BuilderInlinePartOptionData(
        id = "LEFT",
        iconRes = R.drawable.dom_ic_part_option_left,
        label = "left",
    )
    val state = BuilderInlinePartOptionState(
        isSelected = false,
    )
    val action = BuilderInlinePartOptionAction(onClick = { })

    BuilderInlinePartOption(
        data = data,
        state = state,
        action = action,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderInlinePartOptionLeftSelectedPreview() {
    // Same data as the deselected preview, differing only in the selected flag.
    val data = BuilderInlinePartOptionData(
        id = "LEFT",
        iconRes = R.drawable.dom_ic_part_option_left,
        label = "left",
    )
    val state = BuilderInlinePartOptionState(
        isSelected = true,
    )
    val action = BuilderInlinePartOptionAction(onClick = { })

    BuilderInlinePartOption(
        data = data,
        state = state,
        action = action,
    )
}

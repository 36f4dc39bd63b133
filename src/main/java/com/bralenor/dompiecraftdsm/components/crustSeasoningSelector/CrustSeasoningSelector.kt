/*
 * Draws one option of a radio-style choice: a full-width row of fixed height, wrapped in
 * BoxSelector and showing a single label. The caller owns the selection through the state object,
 * and the composable keeps only a remembered focus requester and interaction source. A click runs
 * the action's callback and then reports the label to ComponentClickedCallback. While isSelected
 * is true, the row's click handling is switched off, so a chosen option cannot fire again until
 * the caller marks it unselected.
 */
package com.bralenor.dompiecraftdsm.components.crustSeasoningSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.boxSelector.BoxSelector
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

const val CRUST_SEASONING_SELECTOR_LABEL_TAG: String = "crustSeasoningSelectorTitleTag"
const val CRUST_SEASONING_SELECTOR_TAG: String = "crustSeasoningSelectorTag"


/**
 * Fixed height of every row, applied no matter how long the label is.
 */
val CRUST_SEASONING_SELECTOR_HEIGHT = 80.dp

@Composable
fun CrustSeasoningSelector(
    modifier: Modifier = Modifier,
    data: CrustSeasoningSelectorData,
    state: CrustSeasoningSelectorState,
    action: CrustSeasoningSelectorAction
) {
    // Remembered so the same requester survives recomposition; it is attached to the row ahead of
    // focusable.
    val focusRequester = remember { FocusRequester() }
    val label = data.label
    // Clicks are enabled only while unselected, and indication is null, so no ripple is drawn on
    // press.
    val selectableModifier = modifier.selectable(
        selected = state.isSelected,
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = !state.isSelected,
        role = Role.RadioButton,
        onClick = remember(action, data) {
            {
                // The lambda is remembered per action and data pair; the caller's callback runs
                // first, then the label is reported.
                action.onCrustSeasoningChange()
                ComponentClickedCallback.notifyClick(data.label)
            }
        }
    )

    // BoxSelector receives the same selection flag that the row uses.
    BoxSelector(state.isSelected) {
        // Merging descendants makes the row a single radio node described by the label; the test
        // tag falls back to CRUST_SEASONING_SELECTOR_TAG when tagIdentifier is null.
        Row(
            modifier = selectableModifier
                .fillMaxWidth()
                .height(CRUST_SEASONING_SELECTOR_HEIGHT)
                .background(DomColor.regularPrimaryBackground)
                .focusRequester(focusRequester)
                .focusable()
                .semantics(mergeDescendants = true) {
                    contentDescription = label
                    role = Role.RadioButton
                }
                .testTag(data.tagIdentifier ?: CRUST_SEASONING_SELECTOR_TAG),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.label,
                modifier = Modifier
                    .padding(DomSize.small)
                    // The row carries the description and role; the label itself is not interactive.
                    .semantics { disabled() }
                    .testTag(CRUST_SEASONING_SELECTOR_LABEL_TAG),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold
            )
        }
    }

}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
fun CrustSeasoningSelectorPreview() {
    // Preview shows an unselected row with a no-op callback.
    CrustSeasoningSelector(
        data = CrustSeasoningSelectorData(
            label = "Parmesan & Garlic Crust Seasoning",
        ),
        state = CrustSeasoningSelectorState(
            isSelected = false
        ),
        action = CrustSeasoningSelectorAction(
            onCrustSeasoningChange = @ExcludeFromJacocoGeneratedReport {}
        )
    )
}

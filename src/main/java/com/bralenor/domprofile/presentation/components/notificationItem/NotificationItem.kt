/*
 * Renders a full-width row with a bold title and a description stacked on the left and a toggle on
 * the right, driven by a NotificationItemState and reporting changes through
 * NotificationItemAction. The checked value is never stored here. Both the row's toggleable
 * modifier and the ToggleButton read state.isChecked and pass the requested new value to
 * onCheckedChange, so the caller must supply updated state for the switch to move. Accessibility
 * services see the row as a single switch, with the title and description as separate text nodes
 * and the inner toggle hidden.
 */
package com.bralenor.domprofile.presentation.components.notificationItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButton
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonAction
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun NotificationItem(
    state: NotificationItemState,
    action: NotificationItemAction,
) {
    // The whole row is the tap target: toggleable calls onCheckedChange with the negation of
    // isChecked, so tapping an unchecked row (false) requests true, and Role.Switch makes it
    // announced as a switch.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.medium, vertical = DomSize.large)
                .toggleable(
                    value = state.isChecked,
                    role = Role.Switch,
                    onValueChange = action.onCheckedChange,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column whatever width is left after the toggle is measured, so
        // long text wraps instead of pushing the toggle off screen, and the end padding keeps the
        // text clear of the toggle.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(end = DomSize.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.title,
                modifier =
                    Modifier
                        .testTag(state.titleTag)
                        .semantics(mergeDescendants = false) {
                            // mergeDescendants is false, so the title keeps its own semantics
                            // node, and its content description repeats the title text.
                            applyTitleSemantics(state, this)
                        },
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold,
            )
            Text(
                text = state.description,
                modifier =
                    Modifier
                        .padding(top = DomSize.xSmall)
                        .testTag(state.descriptionTag)
                        .semantics(mergeDescendants = false) {
                            // The description gets its own node in the same way, with a content
                            // description equal to its text, and descriptionTag lets tests find
                            // it.
                            applyDescriptionSemantics(state, this)
                        },
                color = DomColor.text200,
                style = DomTextStyle.bodyBody2,
            )
        }
        // The toggle gets the same checked value and callback as the row, but its semantics are
        // hidden so screen readers do not announce a second switch beside the row's.
        ToggleButton(
            modifier =
                Modifier
                    .testTag(state.toggleTag)
                    .semantics {
                        applyEmptySemantics(this)
                    },
            state =
                ToggleButtonState(
                    isChecked = state.isChecked,
                ),
            action =
                ToggleButtonAction(
                    action.onCheckedChange,
                ),
        )
    }
}

@Suppress("UnusedParameter")
private fun applyTitleSemantics(
    state: NotificationItemState,
    semantics: SemanticsPropertyReceiver,
) {
    with(semantics) {
        contentDescription = state.title
    }
}

@Suppress("UnusedParameter")
private fun applyDescriptionSemantics(
    state: NotificationItemState,
    semantics: SemanticsPropertyReceiver,
) {
    with(semantics) {
        contentDescription = state.description
    }
}

/**
 * Hides the receiving node from accessibility services, which leaves the row as the only exposed
 * switch.
 */
private fun applyEmptySemantics(semantics: SemanticsPropertyReceiver) {
    with(semantics) {
        hideFromAccessibility()
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun NotificationItemDisabled() {
    // Preview of the unchecked item; the no-op callback means tapping it never changes the shown
    // value.
    NotificationItem(
        state =
            NotificationItemState(
                title = "Title",
                description = "description",
                isChecked = false,
                isEnabled = false,
                titleTag = "titleTag",
                descriptionTag = "descriptionTag",
                toggleTag = "toggleTag",
            ),
        action =
            NotificationItemAction(
                onCheckedChange = {},
            ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun NotificationItemEnabled() {
    // Preview of the checked item with the same labels and tags.
    NotificationItem(
        state =
            NotificationItemState(
                title = "Title",
                description = "description",
                isChecked = true,
                isEnabled = true,
                titleTag = "titleTag",
                descriptionTag = "descriptionTag",
                toggleTag = "toggleTag",
            ),
        action =
            NotificationItemAction(
                onCheckedChange = {},
            ),
    )
}

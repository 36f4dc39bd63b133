/*
 * Draws a checkbox row from a CheckboxStates snapshot and reports changes through a
 * CheckboxActionState callback. The checked value is held locally and overwritten whenever the
 * caller passes a new isChecked. The whole row and the inner Checkbox share one change handler.
 * That handler updates the local value and forwards it only when enabled, and it reports a click
 * every time. The label and error message appear only when text is non-null, and private helpers
 * choose the colors and text style from the enabled and checked flags.
 */
package com.bralenor.dompiecraftdsm.atoms.checkbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.extensions.TrackInLineError
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags set on the row, the box, the label and the error label; UI tests locate nodes by these
 * exact strings.
 */
const val CHECKBOX_COMPONENT_TAG = "CheckboxComponent"
const val CHECKBOX_TEXT_TAG = "CheckboxText"
const val CHECKBOX_TAG = "Checkbox"
const val CHECKBOX_ERROR_MESSAGE = "CheckboxErrorMessage"

@Composable
fun CheckboxAtom(states: CheckboxStates, state: CheckboxActionState) {

    // The local copy lets a tap show at once; remember has no key, so only the first composition
    // reads states.isChecked here.
    var checked by remember { mutableStateOf(states.isChecked) }
    // Keep the local checked state in sync with the incoming state
    LaunchedEffect(states.isChecked) { checked = states.isChecked }

   TrackInLineError(states.label, states.errorMessage)

    // When isEnabled is false, checked stays as it is and the callback is skipped, but notifyClick
    // still runs; a null text is reported as an empty string.
    val onCheckedChange: (Boolean) -> Unit = { newValue ->
        if (states.isEnabled) {
            checked = newValue
            state.onCheckedChange.invoke(newValue)
        }
        ComponentClickedCallback.notifyClick(states.text ?: "")
    }

    // The whole row is the toggle target, and mergeDescendants folds the label into one node with
    // Role.Switch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.xSmall)
            .testTag(CHECKBOX_COMPONENT_TAG)
            .toggleable(
                value = checked,
                enabled = states.isEnabled,
                role = Role.Switch,
                onValueChange = onCheckedChange,
            )
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box is hidden from accessibility so that only the merged row node is announced; it
        // still calls the same handler when tapped directly.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .padding(end = DomSize.regular)
                .size(width = DomSize.regular, height = DomSize.regular)
                .testTag(CHECKBOX_TAG)
                .semantics { hideFromAccessibility() },
            enabled = states.isEnabled,
            colors = getCheckboxColors(),
        )

        // With null text there is no Column, so errorMessage is never shown even when it is set.
        states.text?.let { text ->
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                Text(
                    text = text,
                    modifier = Modifier.testTag(CHECKBOX_TEXT_TAG),
                    color = getTextColor(states.isEnabled),
                    style = getTextStyle(states.isEnabled, checked),
                )

                // An empty string still builds ErrorMessage but with visibility false, so a later
                // non-empty message animates in rather than popping.
                states.errorMessage?.let { error ->
                    ErrorMessage(
                        error, error.isNotEmpty()
                    )
                }
            }
        }
    }
}

@Composable
private fun ErrorMessage(message: String, visibility: Boolean) {
    // When visibility turns false the label animates out instead of being removed at once.
    AnimatedVisibility(visibility) {
        ErrorLabel(
            modifier = Modifier
                .padding(top = DomSize.xSmall)
                .testTag(CHECKBOX_ERROR_MESSAGE),
            state = ErrorLabelState(message)
        )
    }
}

/**
 * The five previews cover checked and unchecked, each enabled and disabled, plus an error case;
 * the annotation keeps them out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun PreviewCheckboxCheckedDisabled() {
    CheckboxAtom(
        CheckboxStates(
            text = "Leave it at the door",
            isChecked = true,
            isEnabled = false
        ), CheckboxActionState{}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun PreviewCheckboxCheckedEnabled() {
    CheckboxAtom(
        CheckboxStates(
            text = "Leave it at the door",
            isChecked = true,
            isEnabled = true
        ), CheckboxActionState {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun PreviewCheckboxUncheckedDisabled() {
    CheckboxAtom(
        CheckboxStates(
            text = "Leave it at the door",
            isEnabled = false
        ), CheckboxActionState {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun PreviewCheckboxUncheckedEnabled() {
    CheckboxAtom(
        CheckboxStates(
            text = "Leave it at the door",
            isEnabled = true
        ), CheckboxActionState {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun PreviewCheckboxWithErrorMessage() {
    CheckboxAtom(
        CheckboxStates(
            text = "* Required for Acme Pizza’s Carside Delivery® orders...",
            isChecked = true,
            errorMessage = "Please check this box if you want to proceed",
            isEnabled = true
        ), CheckboxActionState {}
    )
}

/**
 * Disabled checked and disabled unchecked share coolGray400, so when disabled only the white
 * checkmark tells the two apart.
 */
@Composable
private fun getCheckboxColors() = CheckboxDefaults.colors(
    checkedColor = DomColor.blue,
    uncheckedColor = DomColor.coolGray600,
    checkmarkColor = DomColor.white,
    disabledCheckedColor = DomColor.coolGray400,
    disabledUncheckedColor = DomColor.coolGray400
)

/**
 * The disabled text uses the same gray as the disabled box, so the whole row dims together.
 */
@Composable
private fun getTextColor(isEnabled: Boolean): Color =
    if (isEnabled) DomColor.text300 else DomColor.coolGray400

/**
 * A line-through is applied only when the box is both disabled and checked. For example,
 * PreviewCheckboxCheckedDisabled (isEnabled false, isChecked true) is struck through, while the
 * other three combinations keep plain bodyBody2.
 */
@Composable
private fun getTextStyle(isEnabled: Boolean, isChecked: Boolean): TextStyle {
    val style = DomTextStyle.bodyBody2
    return if (!isEnabled && isChecked) style.copy(textDecoration = TextDecoration.LineThrough) else style
}

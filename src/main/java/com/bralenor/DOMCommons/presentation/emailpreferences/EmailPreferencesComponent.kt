/*
 * Renders an email opt-in question as a column: a title, a "yes" radio row, a "no" radio row, and
 * an error label that animates in under them. All content comes from
 * EmailPreferencesComponentState. A tap on either row goes back out through
 * EmailPreferencesComponentAction.onOptionSelected with a Boolean and that row's text. The
 * component holds no selection of its own, so a tap changes nothing on screen until the caller
 * supplies a new state. selectedOption has three states: true marks the first row, false the
 * second, and null neither. The previews cover each of those states and the error case.
 */
package com.bralenor.domcommons.presentation.emailpreferences

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These tags are set through testTag on the column, each row and the error label, so any lookup by
 * tag must use these exact strings.
 */
const val EMAIL_PREFERENCES_TAG = "EmailPreferences"
const val EMAIL_OPT_IN_YES_TAG = "EmailOptInYes"
const val EMAIL_OPT_IN_NO_TAG = "EmailOptInNo"
const val EMAIL_OPT_IN_ERROR_TAG = "EmailOptInError"

@Composable
internal fun EmailPreferencesComponent(
    state: EmailPreferencesComponentState,
    action: EmailPreferencesComponentAction,
    modifier: Modifier = Modifier,
) {
    val positiveOption = state.positiveOption
    val negativeOption = state.negativeOption

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(EMAIL_PREFERENCES_TAG),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = state.title,
            style = DomTextStyle.bodyBody2,
            color = DomColor.text200,
        )

        Spacer(Modifier.height(DomSize.regular))

        // Comparing against true and false separately lets a null selection leave both rows
        // unselected, as in the first preview.
        val selectedOption = state.selectedOption

        // The callback passes the row's own text along with the flag, so the receiver gets both
        // the choice and the wording that was shown.
        EmailPreferenceRadioRow(
            tag = EMAIL_OPT_IN_YES_TAG,
            text = positiveOption,
            selected = selectedOption == true,
            onClick = { action.onOptionSelected(true, positiveOption) },
        )

        Spacer(Modifier.height(DomSize.regular))

        EmailPreferenceRadioRow(
            tag = EMAIL_OPT_IN_NO_TAG,
            text = negativeOption,
            selected = selectedOption == false,
            onClick = { action.onOptionSelected(false, negativeOption) },
        )

        // validation is nullable, and a null value keeps the error hidden.
        val validation = state.validation

        // isTrue treats a null enabled flag, or a null validation, as false, so the label shows
        // only when enabled is true.
        AnimatedVisibility(visible = validation?.enabled.isTrue()) {
            // If enabled is true but errorMessage is null, the visibility block is shown but draws
            // nothing.
            validation?.errorMessage?.let {
                ErrorLabel(
                    state = ErrorLabelState(label = it),
                    modifier = Modifier
                        .testTag(EMAIL_OPT_IN_ERROR_TAG)
                        .padding(top = DomSize.xSmall),
                )
            }
        }
    }
}

@Composable
private fun EmailPreferenceRadioRow(
    tag: String,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The whole row is clickable with the radio-button role, so tapping the label text selects the
    // option too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                role = Role.RadioButton,
                onClick = onClick,
            )
            .semantics(mergeDescendants = false) {
                this.selected = selected
            }
            .testTag(tag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button gets the same onClick as the row, so a tap on the circle and a tap on the
        // text lead to the same action.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = DomColor.blue,
                unselectedColor = DomColor.text300,
            ),
        )

        // weight(1f) gives the text all width left after the button, and the end padding keeps it
        // off the edge; maxLines caps long option text at 5 lines.
        DOMMarkdown(
            modifier = Modifier
                .weight(1f)
                .padding(end = DomSize.regular),
            data = DOMMarkdownData(
                style = DomTextStyle.bodyBody2,
                text = text,
                textColor = DomColor.text200,
                spanColor = DomColor.text200,
                maxLines = 5,
            ),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun EmailPreferencesComponentPreview() {
    // The positive text uses **exclusive** to show that option labels are rendered as markdown;
    // nothing is selected yet.
    EmailPreferencesComponent(
        state = EmailPreferencesComponentState(
            selectedOption = null,
            title = "Email Preferences*",
            positiveOption = "Yes, i would like to receive **exclusive** e-mail",
            negativeOption = "No, i do not wish to receive marketing emails.",
        ),
        action = EmailPreferencesComponentAction { _, _ -> },
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun EmailPreferencesComponentYesSelectedPreview() {
    EmailPreferencesComponent(
        state = EmailPreferencesComponentState(
            title = "Email Preferences*",
            positiveOption = "Yes, i would like to receive exclusive e-mail",
            negativeOption = "No, i do not wish to receive marketing emails.",
            selectedOption = true,
        ),
        action = EmailPreferencesComponentAction { _, _ -> },
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun EmailPreferencesComponentNoSelectedPreview() {
    EmailPreferencesComponent(
        state = EmailPreferencesComponentState(
            title = "Email Preferences*",
            positiveOption = "Yes, i would like to receive exclusive e-mail",
            negativeOption = "No, i do not wish to receive marketing emails.",
            selectedOption = false,
        ),
        action = EmailPreferencesComponentAction { _, _ -> },
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun EmailPreferencesComponentErrorPreview() {
    // With enabled true, a message and no selection, this preview shows the error label below the
    // unselected rows.
    EmailPreferencesComponent(
        state = EmailPreferencesComponentState(
            selectedOption = null,
            title = "Email Preferences*",
            positiveOption = "Yes, i would like to receive exclusive e-mail",
            negativeOption = "No, i do not wish to receive marketing emails.",
            validation = GenericInputErrorInfo(
                enabled = true,
                errorMessage = "Please select a option",
            ),
        ),
        action = EmailPreferencesComponentAction { _, _ -> },
    )
}

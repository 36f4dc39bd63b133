/*
 * Shows a bottom sheet telling the user that an email change still needs confirming, filled from
 * an EmailChangeWarning whose title, message and button text each become an empty string when
 * null. The back action, the dismissal and the button all call the same onDismiss, so the caller
 * handles a single exit path. The header title comes from a CMS key, not from the warning, so it
 * does not change with the warning's content. Tag constants mark each part so UI tests can find
 * it, and the preview sets the CMS string before it renders the sheet.
 */
package com.bralenor.domprofile.presentation.view.emailUpdateConfirmation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.EmailChangeWarning
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

/**
 * Test tags for the sheet and its parts, applied through testTag below; a test that looks up a tag
 * by its text stops finding the node if the value here changes.
 */
internal const val EMAIL_UPDATE_CONFIRMATION_BOTTOM_SHEET_TAG = "EmailUpdateConfirmationBottomSheet"
internal const val EMAIL_UPDATE_CONFIRMATION_TITLE_TAG = "EmailUpdateConfirmationTitle"
internal const val EMAIL_UPDATE_CONFIRMATION_DESCRIPTION_TAG = "EmailUpdateConfirmationDescription"
internal const val EMAIL_UPDATE_CONFIRMATION_BUTTON_TAG = "EmailUpdateConfirmationButton"

/**
 * A composable function that displays a bottom sheet for email update confirmation.
 *
 * This function renders a bottom sheet to inform the user that their email change
 * is pending confirmation. It includes a title, a descriptive message, and a
 * button to acknowledge the warning and dismiss the sheet.
 *
 * @param warning An [EmailChangeWarning] object containing the title, message, and button text for the dialog.
 * @param onDismiss A lambda function invoked by the sheet's back and close buttons and by the confirmation button.
 */
@Composable
fun EmailUpdateConfirmationBottomSheet(
    warning: EmailChangeWarning,
    onDismiss: () -> Unit
) {
    // The header and the content use the same secondary background colour. Both onBackPressed and
    // onDismissed go to onDismiss, so the caller sees no difference between going back and
    // dismissing the sheet.
    BottomSheet(
        data = BottomSheetDataState(
            title = cmsString(DOMCMSEnumKeys.EDIT_DOMINOS_PROFILE),
            showBack = true,
            testTag = EMAIL_UPDATE_CONFIRMATION_BOTTOM_SHEET_TAG,
            contentColor = DomColor.regularSecondaryBackground,
            headerColor = DomColor.regularSecondaryBackground
        ),
        action = BottomSheetActionState(
            onBackPressed = onDismiss,
            onDismissed = onDismiss
        )
    ) {
        // Stacks the title, a spacer, the markdown message and the button. Horizontal padding uses
        // the regular size and vertical padding uses the large size.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DomSize.regular,
                    vertical = DomSize.large
                )
        ) {
            // Title
            Text(
                text = warning.title.orEmpty(),
                style = DomTextStyle.mobileHeadLine2,
                color = DomColor.blue,
                modifier = Modifier.testTag(EMAIL_UPDATE_CONFIRMATION_TITLE_TAG)
            )

            // Puts a large gap between the title and the message.
            Spacer(modifier = Modifier.height(DomSize.large))

            // The message goes through markdown, so markers such as the double asterisks in the
            // preview show as emphasis rather than literal characters. The span colour is the same
            // as the text colour, so marked spans stand out only by their style, not by colour.
            DOMMarkdown(
                data = DOMMarkdownData(
                    style = DomTextStyle.bodyBody1,
                    text = warning.message.orEmpty(),
                    textColor = DomColor.text200,
                    spanColor = DomColor.text200
                ),
                modifier = Modifier.testTag(EMAIL_UPDATE_CONFIRMATION_DESCRIPTION_TAG)
            )

            // A click calls onDismiss, exactly as closing the sheet does; there is no separate
            // acknowledgement callback. The top padding, not a Spacer, sets the gap below the
            // message, and the test tag is chained last with then.
            RoundedButton(
                states = RoundedButtonStates(
                    title = warning.okButton.orEmpty(),
                    containerColor = DomColor.red,
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel2,
                    widthState = RoundedButtonWidthState.FILL_MAX_WIDTH
                ),
                state = RoundedButtonActionState(
                    onClick = onDismiss
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DomSize.large)
                    .then(
                        Modifier.testTag(
                            EMAIL_UPDATE_CONFIRMATION_BUTTON_TAG
                        )
                    )
            )
        }
    }
}

/**
 * A preview of the [EmailUpdateConfirmationBottomSheet] rendered with sample data.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun EmailUpdateConfirmationBottomSheetPreview() {
    // Sets the value for the CMS key before the composable reads it with cmsString, so the preview
    // header shows text.
    setCMSString(DOMCMSEnumKeys.EDIT_DOMINOS_PROFILE, "Edit Domino's Profile")
    // The sample message has bold markers and blank-line paragraph breaks to show the markdown
    // rendering. notifyEmailChange is passed in, but the sheet never reads it.
    EmailUpdateConfirmationBottomSheet(
        warning = EmailChangeWarning(
            message =
            "**Email change not complete.**\n\nFor security purposes, a confirmation email was sent to **customer@example.com**. Click the link within **24 hours** to finish updating your account.\n\n" +
                    "**Don't have access to this email?** Create a new profile using your new email address.",
            notifyEmailChange = true,
            title = "CONFIRM YOUR EMAIL UPDATE",
            okButton = "OK"
        ),
        onDismiss = {}
    )
}

/*
 * Renders the red send-email rounded button of the reset-password form. The single isLoading flag
 * drives two settings together: it disables the button, and through getLoadingState it either
 * supplies a white circular progress indicator configuration or null when not loading. Clicks are
 * passed to RoundedButton unchanged inside a RoundedButtonActionState.
 */
package com.bralenor.domprofile.presentation.view.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

/**
 * Public tag on the button's modifier, used by UI tests to find the send-email button.
 */
const val RESET_PASSWORD_FORM_SEND_EMAIL_BUTTON_TAG = "resetPasswordFormSendEmailButtonTag"

/**
 * These are the stroke width and diameter of the progress indicator shown while loading.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp

@Composable
fun SendEmailButton(
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // enabled is the inverse of isLoading, so the button is disabled exactly when the progress
    // indicator state is non-null.
    RoundedButton(
        states = RoundedButtonStates(
            title = cmsString(DOMCMSEnumKeys.SEND_EMAIL),
            enabled = !isLoading,
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            style = DomTextStyle.labelLabel2,
            circularProgressBarIsActive = getLoadingState(isLoading),
        ),
        state = RoundedButtonActionState(
            onClick = onClick
        ),
        modifier = Modifier
            .padding(
                start = DomSize.medium,
                end = DomSize.medium,
                top = DomSize.xLarge,
                bottom = DomSize.large
            )
            .testTag(RESET_PASSWORD_FORM_SEND_EMAIL_BUTTON_TAG)
    )
}

/**
 * The two previews render the loading and idle states side by side. Both pass an empty click
 * handler.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SendEmailButtonWithLoadingPreview() {
    SendEmailButton(isLoading = true) { }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SendEmailButtonWithoutLoadingPreview() {
    SendEmailButton { }
}

/**
 * This returns null when not loading. For isLoading = true it returns a white indicator with a
 * 2.dp stroke, sized 32.dp through a size modifier.
 */
@Composable
private fun getLoadingState(isLoading: Boolean) =
    if (isLoading) CircularProgressBarState(
        progressColor = DomColor.white,
        stroke = CIRCULAR_PROGRESS_STROKE,
        size = Modifier.size(CIRCULAR_PROGRESS_SIZE),
    ) else null

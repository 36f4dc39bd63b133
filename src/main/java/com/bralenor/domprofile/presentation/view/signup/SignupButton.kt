/*
 * Draws the sign-up action as a red RoundedButton with a white label taken from the CMS string for
 * SIGN_UP. SignupButton turns the single isLoading flag into two button settings: it disables the
 * button, and it passes a white circular progress state from getLoadingState, or null when not
 * loading. Two previews render the idle and the loading state.
 */
package com.bralenor.domprofile.presentation.view.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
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
 * Applied through testTag on the button's modifier, so UI tests can locate the button by this tag.
 */
const val SIGN_UP_BUTTON_TAG = "SignUpButton"

@Composable
fun SignupButton(
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    RoundedButton(
        RoundedButtonStates(
            title = cmsString(DOMCMSEnumKeys.SIGN_UP),
            enabled = !isLoading,
            style = DomTextStyle.labelLabel2,
            contentColor = DomColor.white,
            containerColor = DomColor.red,
            circularProgressBarIsActive = getLoadingState(isLoading)
        ),
        RoundedButtonActionState(
            onClick = onClick
        ),
        modifier = Modifier
            .padding(
                start = DomSize.medium,
                top = DomSize.large,
                end = DomSize.medium,
                bottom = DomSize.large,
            )
            .testTag(SIGN_UP_BUTTON_TAG)
    )
}

@Composable
private fun getLoadingState(isLoading: Boolean): CircularProgressBarState? {
    // Returns null when not loading; that null is what the button receives as
    // circularProgressBarIsActive.
    return if (isLoading) {
        CircularProgressBarState(
            progressColor = DomColor.white,
            stroke = CIRCULAR_PROGRESS_STROKE.dp,
            size = Modifier.size(
                CIRCULAR_PROGRESS_SIZE.dp,
            )
        )
    } else {
        null
    }
}

/**
 * Both values are converted with .dp, giving a 2 dp stroke and a 32 dp square spinner.
 */
private val CIRCULAR_PROGRESS_STROKE: Float = 2.0f
private val CIRCULAR_PROGRESS_SIZE: Float = 32.0f

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SignupButtonPreview() {
    // The click lambdas are no-ops because previews only render the button.
    SignupButton(isLoading = false) {}
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun LoadingSignupButtonPreview() {
    SignupButton(isLoading = true) {}
}

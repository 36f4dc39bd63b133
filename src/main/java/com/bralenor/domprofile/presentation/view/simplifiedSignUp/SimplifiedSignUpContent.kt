/*
 * Builds the simplified sign-up screen: a scrolling column with the form, the terms text, a
 * sign-up button and a continue-to-tracker button, plus an error toast drawn over them. Every user
 * action is forwarded through the callbacks in SimplifiedSignUpActionState, while SignUpFormState
 * supplies the data to show. The screen's state comes only from signupRequestState: Loading sets
 * the button's loading flag, and Error shows the toast until the user closes it.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.state.SignUpFormState
import com.bralenor.domprofile.presentation.utils.ValidationType
import com.bralenor.domprofile.presentation.view.signup.CreateEnrollingText
import com.bralenor.domprofile.presentation.view.signup.SignupButton

/**
 * Tag on the scrolling column, so UI tests can find it with testTag.
 */
internal const val SIMPLIFIED_SIGNUP_CONTENT_COLUMN_TAG = "SimplifiedSignUpContentColumn"

/**
 * Preview with a sample email, a default password state and no-op callbacks, so the screen renders
 * without a view model.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun SimplifiedContentPreview() {
    SimplifiedSignUpContent(
        stateHolder = SignUpFormState(email = "signup@mail.example"),
        passwordState = StrictPasswordState(),
        simplifiedSignUpActionState = SimplifiedSignUpActionState(
            onFocusChange = { _ -> },
            onStateChanged = { _, _ -> },
            emailOptInStateChanged = { _ -> },
            navigateToTermsAndConditions = {},
            navigateToTermsOfUse = {},
            onContinueToTracker = {},
            onConfirmSignUp = {},
            onTrackElementClicked = { _ -> },
        ),
    )
}

@Composable
internal fun SimplifiedSignUpContent(
    stateHolder: SignUpFormState,
    passwordState: StrictPasswordState,
    simplifiedSignUpActionState: SimplifiedSignUpActionState,
) {
    // The padding comes after verticalScroll, so the bottom space is part of the scrolled content
    // and sits below the last button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState())
            .padding(bottom = DomSize.large)
            .testTag(SIMPLIFIED_SIGNUP_CONTENT_COLUMN_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SimplifiedSignUpForm(
            data = stateHolder,
            actionState = simplifiedSignUpActionState,
            strictPasswordState = passwordState
        )
        val enrollingTextOnClick = { simplifiedSignUpActionState.navigateToTermsAndConditions() }
        val termOfUse = { simplifiedSignUpActionState.navigateToTermsOfUse() }
        CreateEnrollingText(
            navigateToTermsAndConditions = enrollingTextOnClick,
            navigateToTermsOfUse = termOfUse,
        )

        // isLoading is true only while the request state is Loading; any other state, including
        // null, passes false.
        SignupButton(
            isLoading = stateHolder.signupRequestState is PresentationRequestState.Loading,
            onClick = simplifiedSignUpActionState.onConfirmSignUp,
        )

        ContinueToTrackerButton(
            onContinueToTrackerButtonClick = { simplifiedSignUpActionState.onContinueToTracker() },
        )
    }

    // The toast sits outside the Column, so it is laid out apart from the scrolling content.
    if (stateHolder.signupRequestState is PresentationRequestState.Error) {
        // Shows the first message in the error's messages map; an empty map falls back to the
        // generic CMS error text.
        val signupError = stateHolder.signupRequestState.handlingError.messages.values.firstOrNull()
            ?: cmsString(key = DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)

        // visible is always true here, so the toast stays until onToastClosed copies the form
        // state with signupRequestState set to null, passing ValidationType.EMAIL. Once the state
        // is no longer Error, this branch stops drawing the toast.
        ErrorToast(
            text = signupError,
            visible = true,
            dismissible = true,
            onToastClosed = {
                // Clears the request state so the error toast goes away
                simplifiedSignUpActionState.onStateChanged(
                    stateHolder.copy(signupRequestState = null),
                    ValidationType.EMAIL,
                )
            }
        )
    }
}

/*
 * Shows the password-reset email screen, backed by a view model's form state. The public
 * composable collects that state and hands it to a stateless Content, wiring each user action back
 * to the view model or to navigation. Content lays out the form and send button in a scrolling
 * column, then overlays a success dialog or an error toast depending on the state. The request
 * state also drives a caller-supplied callback that blocks the surrounding view while the request
 * is in flight.
 */
package com.bralenor.domprofile.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessageOrDefault
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.ValidationType
import com.bralenor.domprofile.presentation.view.sections.SendEmailButton
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordErrorToast
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordForm
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordSuccessDialog
import com.bralenor.domprofile.presentation.viewModel.SendResetPasswordViewModel

@Composable
fun SendResetPasswordView(
    viewModel: SendResetPasswordViewModel,
    navigateToSignIn: () -> Unit,
    blockViewOnLoading: (isBlockViewOnLoading: Boolean) -> Unit
) {
    // Each new emission of the form state recomposes this view with the latest value.
    val state by viewModel.forgetPasswordFormState
        .collectAsState()

    Content(
        state = state,
        onFormStateChanged = { newState, _ -> viewModel.updateState(newState) },
        onSendEmail = viewModel::onSendEmail,
        onSuccessDismiss = { navigateToSignIn() },
        onTriggerValidation = { validationType -> viewModel.triggerAsyncValidation(validationType, PresentationUtils.NO_DELAY) }
    )

    // Block the view while the reset email request is loading
    LaunchedEffect(state.sendEmailRequestState) {
        // The effect restarts on every change of the request state, so leaving Loading for Error,
        // success or null calls the callback with false.
        blockViewOnLoading(
            state.sendEmailRequestState is PresentationRequestState.Loading
        )
    }
}

@Composable
private fun Content(
    state: SendResetPasswordFormState,
    onFormStateChanged:  (newState: SendResetPasswordFormState, validationType: ValidationType) -> Unit,
    onSendEmail: () -> Unit,
    onSuccessDismiss: () -> Unit,
    onTriggerValidation: (validationType: ValidationType) -> Unit
) {
    LazyColumn(
        modifier = Modifier.background(color = DomColor.regularPrimaryBackground, shape = RectangleShape)
            .fillMaxWidth(1f)
            .fillMaxHeight(.9f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item() {
            SendResetPasswordForm(
                state,
                onFormStateChanged,
                onTriggerValidation
            )
        }
        item() {
            SendEmailButton(
                state.sendEmailRequestState is PresentationRequestState.Loading,
                onSendEmail
            )
        }
    }
    // The dialog stays up as long as sendEmailFinished is true; dismissing it only navigates and
    // does not reset the flag here.
    if (state.sendEmailFinished)
        SendResetPasswordSuccessDialog(
            cmsString(DOMCMSEnumKeys.RESET_PASSWORD_EMAIL_SENT_MESSAGE),
            { onSuccessDismiss() }
        )
    if(state.sendEmailRequestState is PresentationRequestState.Error)
        SendResetPasswordErrorToast(
            state.sendEmailRequestState.errorMessageOrDefault(),
            {
                // Setting the request state to null hides the toast on the next state emission;
                // the EMAIL type is ignored by the wrapper in SendResetPasswordView.
                onFormStateChanged(state.copy(sendEmailRequestState = null), ValidationType.EMAIL)
            }
        )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SendResetPasswordViewPreview() {
    // Renders a default form state with no-op callbacks, so neither overlay appears.
    Content(
        state = SendResetPasswordFormState(),
        onFormStateChanged = { _, _ -> },
        onSendEmail = {},
        onSuccessDismiss = {},
        onTriggerValidation = {}
    )
}

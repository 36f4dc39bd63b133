/*
 * Renders the sign-in screen by collecting the view model's form state into a SignInState for
 * SinglePageSignInViewContent, and sends user input back to the view model through the callbacks
 * of a SignInActionState. Loading-blocking and navigation are handed to the caller's
 * SignInExternalActionState. Navigation events from the view model are collected once and mapped
 * to its navigate calls. Two error toasts, one for the sign-in request and one for the
 * masked-phone request, each call their own view model reset when closed.
 */
package com.bralenor.domprofile.presentation.view.signIn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bralenor.domcommons.extensions.collectLatestNotNull
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.navigationEvents.SignInNavigationEvent
import com.bralenor.domprofile.presentation.utils.PresentationUtils
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.presentation.utils.SignInValidationType
import com.bralenor.domprofile.presentation.view.finishsignin.getErrorMessage
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel

@Composable
fun SignInView(
    viewModel: SignInViewModel,
    externalAction: SignInExternalActionState
) {
    val context = LocalContext.current
    val formState = viewModel.signInFormState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // View model state is cleared when this effect is disposed, which happens when the composable
    // leaves composition or the lifecycle owner changes.
    DisposableEffect(lifecycleOwner) { onDispose { viewModel.clearState() } }

    // Flag setup and the validation rules built from the current context run on the ON_CREATE
    // event, before the user edits any field.
    LifecycleEventEffect(event = Lifecycle.Event.ON_CREATE) {
        viewModel.initializeLDFlags()
        viewModel.updateValidations(context.signInValidations())
    }

    // This effect restarts whenever the sign-in request state changes, so the caller blocks the
    // view only while that request is loading.
    LaunchedEffect(key1 = formState.value.signinRequestState) {
        externalAction.blockViewOnLoading(
            formState.value.signinRequestState.isLoading()
        )
    }

    // Keyed on Unit, so the collector starts once and is not restarted on recomposition; event
    // types not listed below are ignored.
    LaunchedEffect(Unit) {
        viewModel.signInNavigationEvents.collectLatestNotNull {
            when (it) {
                is SignInNavigationEvent.NavigateToFinishSignIn -> {
                    externalAction.navigateToFinishSignIn()
                }

                is SignInNavigationEvent.NavigateToProfile -> {
                    externalAction.navigateToProfile()
                }

                is SignInNavigationEvent.NavigateToChooseOTPMethod -> {
                    externalAction.navigateToChooseOTPMethod()
                }

                else -> {}
            }
        }
    }

    SinglePageSignInViewContent(
        state = SignInState(
            formState = formState.value,
            isSignInButtonLoading = formState.value.signinRequestState.isLoading(),
            isSignInWithoutPasswordButtonLoading = formState.value.maskedPhoneRequestState.isLoading(),
            imagePath = formState.value.rewardImagePath
        ),
        action = SignInActionState(
            { type ->
                // Validate right away, without a delay
                viewModel.triggerAsyncValidation(type, PresentationUtils.NO_DELAY)
            },
            { newState, type ->
                when (type) {
                    // Email, password and OTC email edits go through their own setters, and any
                    // other field type replaces the whole form state with newState.
                    SignInValidationType.EMAIL -> viewModel.updateEmail(newState.email)
                    SignInValidationType.PASSWORD -> viewModel.updatePassword(newState.password)
                    SignInValidationType.OTCEMail -> viewModel.updateOTCEmail(newState.otcEmail)
                    else -> viewModel.updateState(newState)
                }
            },
            {
                viewModel.onContinueClicked()
            },
            externalAction.goToSignUp,
            externalAction.onForgotPasswordClicked,
            {
                viewModel.autofillEmail(it)
            },
            { email ->
                viewModel.autofillOTCEmail(email)
            },
            { password ->
                viewModel.autofillPassword(password)
            },
            {
                // Requests the masked phone number, whose request state drives the second button's
                // loading flag and the generic error toast below.
                viewModel.fetchOtcMaskedPhone()
            }
        )
    )

    // Shown while the sign-in request is in an error state, with text taken from the form state;
    // closing it calls resetSignInAttempt, and it stays visible until that request state leaves
    // the error state.
    ErrorToast(
        text = formState.value.getErrorMessage(),
        visible = formState.value.signinRequestState.isError(),
        dismissible = true,
        onToastClosed = {
            viewModel.resetSignInAttempt()
        }
    )

    // Masked-phone failures get a fixed CMS message instead of one derived from the form state,
    // and closing the toast calls dismissErrorToast.
    ErrorToast(
        text = cmsString(key = DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
        visible = formState.value.maskedPhoneRequestState.isError(),
        dismissible = true,
        onToastClosed = {
            viewModel.dismissErrorToast()
        }
    )
}

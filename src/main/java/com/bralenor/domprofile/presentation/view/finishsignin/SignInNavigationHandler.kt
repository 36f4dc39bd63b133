/*
 * Routes a sign-in navigation event to the matching navigation callback on the external action
 * state.
 */
package com.bralenor.domprofile.presentation.view.finishsignin

import com.bralenor.domprofile.presentation.navigationEvents.SignInNavigationEvent

internal fun handleSignInNavigationEvent(
    event: SignInNavigationEvent,
    externalActionState: FinishSignInExternalActionState
) {
    // Only the OTP-method and profile events trigger a callback; any other event falls into the
    // empty else branch and is ignored.
    when (event) {
        is SignInNavigationEvent.NavigateToChooseOTPMethod -> externalActionState.navigateToChooseOTPMethod()
        is SignInNavigationEvent.NavigateToProfile -> externalActionState.navigateToProfile()
        else -> {}
    }
}

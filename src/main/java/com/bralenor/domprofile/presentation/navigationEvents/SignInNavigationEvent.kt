/*
 * Lists the five sign-in destinations as a closed set of singletons, so a when over them needs no
 * else branch.
 */
package com.bralenor.domprofile.presentation.navigationEvents

sealed class SignInNavigationEvent {
    data object NavigateToProfile : SignInNavigationEvent()
    data object NavigateToResetPassword : SignInNavigationEvent()
    data object NavigateToChooseOTPMethod : SignInNavigationEvent()
    data object NavigateToEnterPasscode : SignInNavigationEvent()
    data object NavigateToFinishSignIn : SignInNavigationEvent()
}

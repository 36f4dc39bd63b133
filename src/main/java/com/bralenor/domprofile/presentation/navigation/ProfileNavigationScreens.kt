/*
 * Defines the closed set of screens in the profile sign-in, sign-up, OTP and terms flow, each
 * object carrying the route string it takes from the shared ScreenTags. Because the class is
 * sealed, a `when` over these screens can be exhaustive without an else branch.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domcommons.presentation.navigation.ScreenTags

sealed class ProfileNavigationScreens(val route: String) {
    object SendResetPassword : ProfileNavigationScreens(ScreenTags.SendResetPassword.route)
    object FinishSignIn : ProfileNavigationScreens(ScreenTags.FinishSignIn.route)
    object ChooseOTPMethod : ProfileNavigationScreens(ScreenTags.ChooseOTPMethod.route)
    /**
     * The object name says OTPCode, but its route comes from ScreenTags.EnterOTC.
     */
    object EnterOTPCode : ProfileNavigationScreens(ScreenTags.EnterOTC.route)
    object TermsOfUse : ProfileNavigationScreens(ScreenTags.TermsOfUse.route)
    object Signin : ProfileNavigationScreens(ScreenTags.Signin.route)
    object Signup : ProfileNavigationScreens(ScreenTags.Signup.route)
    object CongratulationSignUp : ProfileNavigationScreens(ScreenTags.CongratulationSignUp.route)
    object SimplifiedSignUp : ProfileNavigationScreens(ScreenTags.SimplifiedSignUp.route)
    object TakeOverSignIn : ProfileNavigationScreens(ScreenTags.TakeOverSignIn.route)
    object OTCTermsAndConditions : ProfileNavigationScreens(ScreenTags.OTCTermsAndConditions.route)
    object TermsAndConditions : ProfileNavigationScreens(ScreenTags.TermsAndConditions.route)
}

/*
 * Maps navigation route strings to the look of the profile bottom sheet's header: title text,
 * header, divider and title colors, close-button background, and which buttons show. Each getter
 * looks the route up in its own fixed table and falls back to a default, caller-given or built in,
 * when the route is null or absent. The tables are built once, when the object is constructed, so
 * CMS titles are read at that moment and kept for the instance's life. Back-button visibility
 * alone also depends on the graph's start destination.
 */
package com.bralenor.domprofile.presentation.navigation

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domprofile.DOMCMSEnumKeys

class ProfileBottomSheetAppearance(private val context: Context) {

    /**
     * Titles come from stringFromCMS while this object is being constructed. ChooseOTPMethod and
     * EnterOTPCode share one key, as do the two terms-and-conditions routes. TakeOverSignIn has no
     * entry, so it gets the caller's default title.
     */
    private val titleRouteMap = mapOf(
        ProfileNavigationScreens.Signin.route to stringFromCMS(DOMCMSEnumKeys.SIGN_IN_SIGN_UP),
        ProfileNavigationScreens.FinishSignIn.route to stringFromCMS(DOMCMSEnumKeys.SIGN_IN),
        ProfileNavigationScreens.ChooseOTPMethod.route to stringFromCMS(DOMCMSEnumKeys.SIGN_IN_WITH_ONE_TIME_CODE),
        ProfileNavigationScreens.EnterOTPCode.route to stringFromCMS(DOMCMSEnumKeys.SIGN_IN_WITH_ONE_TIME_CODE),
        ProfileNavigationScreens.Signup.route to stringFromCMS(DOMCMSEnumKeys.SIGN_UP),
        ProfileNavigationScreens.SendResetPassword.route to stringFromCMS(DOMCMSEnumKeys.RESET_PASSWORD),
        ProfileNavigationScreens.TermsOfUse.route to stringFromCMS(DOMCMSEnumKeys.TERMS_OF_USE),
        ProfileNavigationScreens.TermsAndConditions.route to stringFromCMS(DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
        ProfileNavigationScreens.OTCTermsAndConditions.route to stringFromCMS(DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
    )

    /**
     * Routes that show a back button whatever the start destination, apart from the Signup case in
     * showBackButtonForRoute; Signin and TakeOverSignIn are absent.
     */
    private val showBackButtonOnRoutes = listOf(
        ProfileNavigationScreens.FinishSignIn.route,
        ProfileNavigationScreens.ChooseOTPMethod.route,
        ProfileNavigationScreens.EnterOTPCode.route,
        ProfileNavigationScreens.SendResetPassword.route,
        ProfileNavigationScreens.TermsOfUse.route,
        ProfileNavigationScreens.TermsAndConditions.route,
        ProfileNavigationScreens.OTCTermsAndConditions.route,
        ProfileNavigationScreens.Signup.route,
    )

    /**
     * Terms routes are absent, so those screens get no close button.
     */
    private val showCloseButtonOnRoutes = listOf(
        ProfileNavigationScreens.Signin.route,
        ProfileNavigationScreens.FinishSignIn.route,
        ProfileNavigationScreens.ChooseOTPMethod.route,
        ProfileNavigationScreens.EnterOTPCode.route,
        ProfileNavigationScreens.Signup.route,
        ProfileNavigationScreens.SendResetPassword.route,
        ProfileNavigationScreens.TakeOverSignIn.route
    )

    /**
     * Signin and TakeOverSignIn use blue800 and the other listed routes the secondary background;
     * unlisted routes fall back to backgroundPrimary unless the caller passes another default.
     */
    private val headerColorMap = mapOf(
        ProfileNavigationScreens.Signin.route to DomColor.blue800,
        ProfileNavigationScreens.Signup.route to DomColor.regularSecondaryBackground,
        ProfileNavigationScreens.FinishSignIn.route to DomColor.regularSecondaryBackground,
        ProfileNavigationScreens.ChooseOTPMethod.route to DomColor.regularSecondaryBackground,
        ProfileNavigationScreens.EnterOTPCode.route to DomColor.regularSecondaryBackground,
        ProfileNavigationScreens.SendResetPassword.route to DomColor.regularSecondaryBackground,
        ProfileNavigationScreens.TermsOfUse.route to DomColor.regularSecondaryBackground,
        ProfileNavigationScreens.TermsAndConditions.route to DomColor.regularSecondaryBackground,
        ProfileNavigationScreens.OTCTermsAndConditions.route to DomColor.regularSecondaryBackground,
        ProfileNavigationScreens.TakeOverSignIn.route to DomColor.blue800,
    )

    /**
     * Blue800 on the same two routes whose header is blue800; the coolGray200 entries equal the
     * getter's default, so with that default they give the same result as leaving the route out.
     */
    private val headerDividerColorMap = mapOf(
        ProfileNavigationScreens.Signin.route to DomColor.blue800,
        ProfileNavigationScreens.Signup.route to DomColor.coolGray200,
        ProfileNavigationScreens.FinishSignIn.route to DomColor.coolGray200,
        ProfileNavigationScreens.ChooseOTPMethod.route to DomColor.coolGray200,
        ProfileNavigationScreens.EnterOTPCode.route to DomColor.coolGray200,
        ProfileNavigationScreens.SendResetPassword.route to DomColor.coolGray200,
        ProfileNavigationScreens.TermsOfUse.route to DomColor.coolGray200,
        ProfileNavigationScreens.TermsAndConditions.route to DomColor.coolGray200,
        ProfileNavigationScreens.OTCTermsAndConditions.route to DomColor.coolGray200,
        ProfileNavigationScreens.TakeOverSignIn.route to DomColor.blue800,
    )

    /**
     * TakeOverSignIn is absent, so its title gets the text300 default while Signin gets white.
     */
    private val titleColorMap = mapOf(
        ProfileNavigationScreens.Signin.route to DomColor.white,
        ProfileNavigationScreens.Signup.route to DomColor.text300,
        ProfileNavigationScreens.FinishSignIn.route to DomColor.text300,
        ProfileNavigationScreens.ChooseOTPMethod.route to DomColor.text300,
        ProfileNavigationScreens.EnterOTPCode.route to DomColor.text300,
        ProfileNavigationScreens.SendResetPassword.route to DomColor.text300,
        ProfileNavigationScreens.TermsOfUse.route to DomColor.text300,
        ProfileNavigationScreens.TermsAndConditions.route to DomColor.text300,
        ProfileNavigationScreens.OTCTermsAndConditions.route to DomColor.text300,
    )

    /**
     * Only TakeOverSignIn gets a white close-button background; every other route, null included,
     * uses the transparent default.
     */
    private val closeButtonBackgroundColor = mapOf(
        ProfileNavigationScreens.TakeOverSignIn.route to DomColor.white,
    )

    /**
     * Only the routes listed here hide the dismiss button; any other route, including null, gets
     * defaultValue, which is true unless overridden.
     */
    private val showDismissButton = mapOf(
        ProfileNavigationScreens.TakeOverSignIn.route to  false,
        ProfileNavigationScreens.Signin.route to false,
    )

    fun getCloseButtonBackgroundColor(
        key: String?,
        defaultColor: Color = DomColor.transparent
    ): Color {
        // A null or unlisted key returns defaultColor, e.g. Signup gives transparent.
        return closeButtonBackgroundColor.getOrDefault(key, defaultColor)
    }

    fun getHeaderColorForRoute(
        key: String?,
        defaultColor: Color = DomColor.backgroundPrimary
    ): Color {
        return headerColorMap.getOrDefault(key, defaultColor)
    }

    fun getHeaderDividerColorForRoute(
        key: String?,
        defaultColor: Color = DomColor.coolGray200
    ): Color {
        return headerDividerColorMap.getOrDefault(key, defaultColor)
    }

    fun getTitleColorForRoute(
        key: String?,
        defaultColor: Color = DomColor.text300
    ): Color {
        return titleColorMap.getOrDefault(key, defaultColor)
    }

    /**
     * Unlisted or null routes return default, the empty string unless the caller passes another.
     */
    fun getTitleForRoute(key: String?, default: String = ""): String {
        return titleRouteMap.getOrDefault(key, default)
    }

    /**
     * Checks run in order: with a Signup start destination, Signup itself shows no back button
     * although it is listed; with a TakeOverSignIn start destination, Signin shows one although it
     * is not listed; otherwise list membership decides, so a null route gives false.
     */
    fun showBackButtonForRoute(startDestination: String, route: String?): Boolean {
        if (startDestination == ProfileNavigationScreens.Signup.route && route == ProfileNavigationScreens.Signup.route) return false
        if (startDestination == ProfileNavigationScreens.TakeOverSignIn.route && route == ProfileNavigationScreens.Signin.route) return true
        return showBackButtonOnRoutes.contains(route)
    }

    fun showCloseButtonForRoute(key: String?): Boolean {
        // Plain list membership, so a null route gives false.
        return showCloseButtonOnRoutes.contains(key)
    }

    fun showDismissButtonForRoute(key: String?, defaultValue: Boolean = true): Boolean {
        // E.g. Signin gives false, while EnterOTPCode is unlisted and gives defaultValue.
        return showDismissButton.getOrDefault(key, defaultValue)
    }
}

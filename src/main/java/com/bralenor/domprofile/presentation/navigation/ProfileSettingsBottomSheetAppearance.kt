/*
 * Supplies the title, back-button label and button visibility for a profile settings bottom sheet,
 * looked up by the current route string. Lookups go through fixed maps keyed by
 * ProfileSettingsNavigationScreens routes.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domprofile.DOMCMSEnumKeys

class ProfileSettingsBottomSheetAppearance {

    /**
     * Both maps call stringFromCMS once, when an instance is created, so each lookup returns the
     * text fetched at that time.
     */
    private val titleRouteMap = mapOf(
        ProfileSettingsNavigationScreens.ProfileSettings.route to stringFromCMS(DOMCMSEnumKeys.PROFILE),
        ProfileSettingsNavigationScreens.NotificationSettings.route to stringFromCMS(DOMCMSEnumKeys.NOTIFICATIONS),
        ProfileSettingsNavigationScreens.PersonalInfo.route to stringFromCMS(DOMCMSEnumKeys.PERSONAL_INFORMATION),
        ProfileSettingsNavigationScreens.FinishSignIn.route to stringFromCMS(DOMCMSEnumKeys.SIGN_IN)
    )

    /**
     * Each back label names the screen being returned to: notification settings goes back to
     * Profile, while profile settings and personal info go back to More.
     */
    private val backTextRouteMap = mapOf(
        ProfileSettingsNavigationScreens.ProfileSettings.route to stringFromCMS(DOMCMSEnumKeys.MORE),
        ProfileSettingsNavigationScreens.NotificationSettings.route to stringFromCMS(DOMCMSEnumKeys.PROFILE),
        ProfileSettingsNavigationScreens.PersonalInfo.route to stringFromCMS(DOMCMSEnumKeys.MORE),
        ProfileSettingsNavigationScreens.FinishSignIn.route to stringFromCMS(DOMCMSEnumKeys.BACK)
    )

    /**
     * A null or unmapped route falls back to `default`, which is empty unless the caller passes
     * another value.
     */
    fun getTitleForRoute(key: String?, default: String = ""): String {
        return titleRouteMap[key] ?: default
    }

    /**
     * Unlike the title lookup, this has no fallback: an unmapped or null route gives null.
     */
    fun getBackTextForRoute(key: String?): String? {
        return backTextRouteMap[key]
    }

    fun showBackButtonForRoute(key: String?): Boolean {
        return true
    }

    fun showCloseButtonForRoute(key: String?): Boolean {
        return false
    }
}

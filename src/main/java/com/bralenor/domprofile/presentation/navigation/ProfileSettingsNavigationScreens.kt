/*
 * Lists the routes of the profile settings stack, which ProfileSettingsBottomSheetAppearance uses
 * as map keys. FinishSignIn reuses the same ScreenTags route as
 * ProfileNavigationScreens.FinishSignIn.
 */
package com.bralenor.domprofile.presentation.navigation

import com.bralenor.domcommons.presentation.navigation.ScreenTags

sealed class ProfileSettingsNavigationScreens(val route: String) {
    object ProfileSettings : ProfileSettingsNavigationScreens(ScreenTags.ProfileSettings.route)
    object PersonalInfo : ProfileSettingsNavigationScreens(ScreenTags.PersonalInformation.route)
    object NotificationSettings : ProfileSettingsNavigationScreens(ScreenTags.NotificationSettings.route)
    object FinishSignIn : ProfileSettingsNavigationScreens(ScreenTags.FinishSignIn.route)

}

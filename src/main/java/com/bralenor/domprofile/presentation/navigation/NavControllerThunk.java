/*
 * Turns a single b0 instance into a family of no-argument actions: the selector, fixed in the
 * constructor, chooses which of seventeen functions receives the stored navController when invoke
 * runs. Selectors 1 through 15 route to ProfileNavigationKt, 0 routes to a function on
 * ProfileSettingsNavigationKt$ProfileSettingsNavigation$2, and the default routes to
 * hasBackStackEntries. Each target's result is returned unchanged as an Object.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.navigation.b0;

import kotlin.jvm.functions.Function0;

public final class NavControllerThunk implements Function0 {
    public final int selector;
    public final b0 navController;

    public NavControllerThunk(b0 b0Var, int i) {
        this.selector = i;
        this.navController = b0Var;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 15 each map to one target, and every value above 15 or below 0 falls to
        // the default. A mistyped selector such as 16 or -1 therefore calls hasBackStackEntries
        // instead of failing.
        switch (this.selector) {
            case 0:
                // Selector 0 is the only branch that calls into
                // ProfileSettingsNavigationKt$ProfileSettingsNavigation$2 rather than a top-level
                // navigation file.
                return ProfileSettingsNavigationKt$ProfileSettingsNavigation$2.popSettingsBackStack(this.navController);
            case 1:
                return ProfileNavigationKt.navigateToSignIn(this.navController);
            case 2:
                return ProfileNavigationKt.navigateToCreateAccount(this.navController);
            case 3:
                return ProfileNavigationKt.navigateToForgotPassword(this.navController);
            case 4:
                return ProfileNavigationKt.navigateToResetPassword(this.navController);
            case 5:
                return ProfileNavigationKt.navigateToTakeOverSignIn(this.navController);
            case 6:
                return ProfileNavigationKt.navigateToProfileSettings(this.navController);
            case 7:
                return ProfileNavigationKt.navigateToPersonalInfoScreen(this.navController);
            case 8:
                return ProfileNavigationKt.navigateToNotificationSettingsScreen(this.navController);
            case 9:
                return ProfileNavigationKt.navigateToDeleteAccount(this.navController);
            case 10:
                return ProfileNavigationKt.navigateToLoyalty(this.navController);
            case 11:
                return ProfileNavigationKt.navigateToTermsOfUse(this.navController);
            case 12:
                return ProfileNavigationKt.navigateToPrivacy(this.navController);
            case 13:
                return ProfileNavigationKt.navigateToHelp(this.navController);
            case 14:
                return ProfileNavigationKt.popToProfileRoot(this.navController);
            case 15:
                return ProfileNavigationKt.navigateBackFromProfile(this.navController);
            default:
                return ProfileSettingsNavigationKt.hasBackStackEntries(this.navController);
        }
    }
}

/*
 * Captures a ProfileSettingsViewModel and navController and, given a String, passes all three to
 * navigateToPersonalInfo for selector 0 or to navigateToNotificationSettings for any other
 * selector.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.navigation.b0;

import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel;
import kotlin.jvm.functions.Function1;

public final class ProfileSettingsStringAdapter implements Function1 {
    public final int selector;
    public final ProfileSettingsViewModel viewModel;
    public final b0 navController;

    public ProfileSettingsStringAdapter(ProfileSettingsViewModel profileSettingsViewModel, b0 b0Var, int i) {
        this.selector = i;
        this.viewModel = profileSettingsViewModel;
        this.navController = b0Var;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // A non-String argument throws ClassCastException before the target runs, while
                // null passes the cast and reaches the target as is.
                return ProfileSettingsNavigationKt.navigateToPersonalInfo(this.viewModel, this.navController, (String) obj);
            default:
                return ProfileSettingsNavigationKt.navigateToNotificationSettings(this.viewModel, this.navController, (String) obj);
        }
    }
}

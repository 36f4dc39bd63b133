/*
 * Binds a ProfileSettingsViewModel into a no-argument action that calls showPersonalInfoSuccess
 * for selector 0 and dismissPersonalInfoSuccessToast for any other value. Two instances with
 * selectors 0 and 1 over one view model give matching show and dismiss actions on the same object.
 */
package com.bralenor.domprofile.presentation.navigation;

import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel;
import kotlin.jvm.functions.Function0;

public final class ProfileSettingsThunk implements Function0 {
    public final int selector;
    public final ProfileSettingsViewModel viewModel;

    public ProfileSettingsThunk(ProfileSettingsViewModel profileSettingsViewModel, int i) {
        this.selector = i;
        this.viewModel = profileSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ProfileSettingsNavigationKt.showPersonalInfoSuccess(this.viewModel);
            default:
                return ProfileSettingsNavigationKt.dismissPersonalInfoSuccessToast(this.viewModel);
        }
    }
}

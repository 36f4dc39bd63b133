/*
 * Stores one untyped value and, given a String, hands both to one of three actions. The selector
 * determines which type the stored value must have.
 */
package com.bralenor.domprofile.presentation.navigation;

import com.bralenor.domprofile.domain.model.ProfileSettingsActionState;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInViewModel;
import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel;
import kotlin.jvm.functions.Function1;

public final class ObjectStringNavigationAdapter implements Function1 {
    public final int selector;
    public final Object value;

    public ObjectStringNavigationAdapter(Object obj, int i) {
        this.selector = i;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 expects a TakeOverSignInViewModel, 1 a ProfileSettingsViewModel, and any
        // other value a ProfileSettingsActionState. A mismatched stored value or a non-String
        // argument throws ClassCastException at invoke, not at construction.
        switch (this.selector) {
            case 0:
                return ProfileNavigationKt.submitTakeOverSignIn((TakeOverSignInViewModel) this.value, (String) obj);
            case 1:
                return ProfileSettingsNavigationKt.signOutWithLabel((ProfileSettingsViewModel) this.value, (String) obj);
            default:
                return ProfileSettingsPageKt.onLogOutClicked((ProfileSettingsActionState) this.value, (String) obj);
        }
    }
}

/*
 * Stores one f1 reference and, on invoke, casts it to FullScreenDelegate for selectors 0 and 1, or
 * to DeleteAccountViewModel for any other value, before calling the matching close or dismiss
 * function.
 */
package com.bralenor.domprofile.presentation.navigation;

import androidx.lifecycle.f1;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domprofile.presentation.viewModel.DeleteAccountViewModel;
import kotlin.jvm.functions.Function0;

public final class ViewModelBackActionThunk implements Function0 {
    public final int selector;
    public final f1 owner;

    public ViewModelBackActionThunk(f1 f1Var, int i) {
        this.selector = i;
        this.owner = f1Var;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The constructor accepts any f1, so the caller must pass an object of the type
                // this branch casts to; otherwise invoke throws ClassCastException.
                return ProfileNavigationKt.closeFullScreen((FullScreenDelegate) this.owner);
            case 1:
                return ProfileSettingsNavigationKt.closeFullScreenFlow((FullScreenDelegate) this.owner);
            default:
                return ProfileSettingsNavigationKt.dismissDeleteAccountToast((DeleteAccountViewModel) this.owner);
        }
    }
}

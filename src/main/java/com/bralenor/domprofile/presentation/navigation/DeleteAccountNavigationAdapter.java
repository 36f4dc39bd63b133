/*
 * Binds a DeleteAccountViewModel into a one-argument function whose argument type depends on the
 * selector: 0 forwards a DeleteAccountValidationType to triggerValidation, and any other value
 * forwards a String to onPasswordChangeWithClearData.
 */
package com.bralenor.domprofile.presentation.navigation;

import com.bralenor.domprofile.presentation.utils.DeleteAccountValidationType;
import com.bralenor.domprofile.presentation.viewModel.DeleteAccountViewModel;
import kotlin.jvm.functions.Function1;

public final class DeleteAccountNavigationAdapter implements Function1 {
    public final int selector;
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountNavigationAdapter(DeleteAccountViewModel deleteAccountViewModel, int i) {
        this.selector = i;
        this.viewModel = deleteAccountViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Each branch does its own cast, so passing the other branch's argument type
                // throws ClassCastException only at invoke.
                return ProfileSettingsNavigationKt.triggerValidation(this.viewModel, (DeleteAccountValidationType) obj);
            default:
                return ProfileSettingsNavigationKt.onPasswordChangeWithClearData(this.viewModel, (String) obj);
        }
    }
}

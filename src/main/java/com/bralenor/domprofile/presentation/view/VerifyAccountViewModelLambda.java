/*
 * Binds one VerifyAccountViewModel to a no-argument action for the verify-account screen. Selector
 * 0 handles the login click, and any other value handles dismissing the error.
 */
package com.bralenor.domprofile.presentation.view;

import com.bralenor.domprofile.presentation.viewModel.VerifyAccountViewModel;

import kotlin.jvm.functions.Function0;

public final class VerifyAccountViewModelLambda implements Function0 {

    // Selects which action this shared lambda class dispatches to
    public final int classId;
    public final VerifyAccountViewModel viewModel;

    public VerifyAccountViewModelLambda(VerifyAccountViewModel verifyAccountViewModel, int i) {
        this.classId = i;
        this.viewModel = verifyAccountViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return VerifyAccountScreenKt.onLoginClicked(this.viewModel);
            // A selector that is not 0 is never rejected; it always comes to the error-dismiss
            // handler.
            default:
                return VerifyAccountScreenKt.onErrorDismissed(this.viewModel);
        }
    }
}

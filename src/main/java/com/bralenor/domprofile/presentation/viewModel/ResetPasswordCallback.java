/*
 * Sends results from the reset-password flow back into a ResetPasswordViewModel. Selector 0
 * forwards a ResetPasswordResult to the reset handler, and any other selector forwards a
 * DOMHandlingError to the token-validation error handler.
 */
package com.bralenor.domprofile.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domprofile.domain.model.ResetPasswordResult;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ResetPasswordCallback implements Function1 {
    public final /* synthetic */ int selector;
    /**
     * Passed as the first argument to both handlers, so every result lands on the view model that
     * built this callback.
     */
    public final /* synthetic */ ResetPasswordViewModel viewModel;

    public ResetPasswordCallback(ResetPasswordViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return ResetPasswordViewModel$onResetPassword$2.handleResetPasswordResult(this.viewModel, (ResetPasswordResult) value);
            default:
                return ResetPasswordViewModel$validateToken$2.handleTokenError(this.viewModel, (DOMHandlingError) value);
        }
    }
}

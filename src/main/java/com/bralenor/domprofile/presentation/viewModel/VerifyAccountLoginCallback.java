/*
 * Splits the login outcome of the account-verification flow between two handlers on a
 * VerifyAccountViewModel. Selector 0 takes the CustomerInfo on success, and any other selector
 * takes a DOMHandlingError.
 */
package com.bralenor.domprofile.presentation.viewModel;

import com.bralenor.domcommons.domain.models.CustomerInfo;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class VerifyAccountLoginCallback implements Function1 {
    public final /* synthetic */ int selector;
    public final /* synthetic */ VerifyAccountViewModel viewModel;

    public VerifyAccountLoginCallback(VerifyAccountViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Each instance handles only one outcome, so covering both success and failure takes two
        // instances with different selectors.
        switch (this.selector) {
            case 0:
                return VerifyAccountViewModel$login$2.handleLoginSuccess(this.viewModel, (CustomerInfo) value);
            default:
                return VerifyAccountViewModel$login$2.handleLoginError(this.viewModel, (DOMHandlingError) value);
        }
    }
}

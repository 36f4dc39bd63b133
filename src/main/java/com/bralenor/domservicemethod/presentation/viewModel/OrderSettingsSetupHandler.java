/*
 * Routes three OrderSettingsViewModel callbacks by branch. Branch 0 reports a store failure during
 * setupBasedOnStoreAvailability, branch 1 handles a successful CreateCartResult, and any other
 * branch handles a cart-creation DOMHandlingError.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domcommons.domain.models.CreateCartResult;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class OrderSettingsSetupHandler implements Function1 {
    public final OrderSettingsViewModel viewModel;
    public final int branch;

    public OrderSettingsSetupHandler(OrderSettingsViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return OrderSettingsViewModel$setupBasedOnStoreAvailability$2.handleStoreError(viewModel, (DOMHandlingError) obj);
            case 1:
                // Only branch 1 expects a success value; both other paths cast the argument to
                // DOMHandlingError.
                return OrderSettingsViewModel.onCreateCartSucceeded(viewModel, (CreateCartResult) obj);
            default:
                return OrderSettingsViewModel.onCreateCartFailed(viewModel, (DOMHandlingError) obj);
        }
    }
}

/*
 * Routes six ConfirmCarryoutTypeViewModel callbacks through one Function1 keyed by branch. They
 * come in success and error pairs: branches 0 and 1 for availability after a time change, 2 and 3
 * for the forced store change, and 4 and the default for cart creation. Each branch casts the
 * argument to the type its handler takes and passes the view model first.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domcommons.domain.models.CreateCartResult;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domservicemethod.domain.model.CartBasedOnStoreChange;
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability;

import kotlin.jvm.functions.Function1;

public final class ConfirmCarryoutTypeStoreHandler implements Function1 {
    public final ConfirmCarryoutTypeViewModel viewModel;
    public final int branch;

    public ConfirmCarryoutTypeStoreHandler(ConfirmCarryoutTypeViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return ConfirmCarryoutTypeViewModel$fetchStoreAvailabilityByTimeChanged$1.onTimeAvailabilityLoaded(viewModel, (FutureStoreAvailability) obj);
            case 1:
                return ConfirmCarryoutTypeViewModel$fetchStoreAvailabilityByTimeChanged$1.onTimeAvailabilityError(viewModel, (DOMHandlingError) obj);
            case 2:
                return ConfirmCarryoutTypeViewModel.handleCartBasedOnStoreChange(viewModel, (CartBasedOnStoreChange) obj);
            case 3:
                return ConfirmCarryoutTypeViewModel.handleForceChangeStoreError(viewModel, (DOMHandlingError) obj);
            case 4:
                return ConfirmCarryoutTypeViewModel.handleCreateCartResult(viewModel, (CreateCartResult) obj);
            // Reached by branch 5 and by any value outside 0 to 4; all of these expect a
            // DOMHandlingError from cart creation.
            default:
                return ConfirmCarryoutTypeViewModel.handleCreateCartError(viewModel, (DOMHandlingError) obj);
        }
    }
}

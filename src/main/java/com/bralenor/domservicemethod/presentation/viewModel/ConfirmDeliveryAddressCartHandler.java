/*
 * Lets the cart steps of ConfirmDeliveryAddressViewModel receive the AddressInfo they were started
 * for along with their result. Branch 0 expects a CartBasedOnStoreChange and calls
 * onForceChangeStoreResult; any other branch expects a CreateCartResult and calls
 * onCreateCartResult. In both, the view model comes first and the captured address second.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domcommons.domain.models.AddressInfo;
import com.bralenor.domcommons.domain.models.CreateCartResult;
import com.bralenor.domservicemethod.domain.model.CartBasedOnStoreChange;

import kotlin.jvm.functions.Function1;

public final class ConfirmDeliveryAddressCartHandler implements Function1 {
    public final ConfirmDeliveryAddressViewModel viewModel;
    /**
     * Fixed at construction, so every invocation of one instance reports results against the same
     * address.
     */
    public final AddressInfo address;
    public final int branch;

    public ConfirmDeliveryAddressCartHandler(ConfirmDeliveryAddressViewModel viewModel, AddressInfo address, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.address = address;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                AddressInfo addressInfo = this.address;
                CartBasedOnStoreChange cartBasedOnStoreChange = (CartBasedOnStoreChange) obj;
                return ConfirmDeliveryAddressViewModel.onForceChangeStoreResult(viewModel, addressInfo, cartBasedOnStoreChange);
            default:
                AddressInfo cartAddress = this.address;
                CreateCartResult createCartResult = (CreateCartResult) obj;
                return ConfirmDeliveryAddressViewModel.onCreateCartResult(viewModel, cartAddress, createCartResult);
        }
    }
}

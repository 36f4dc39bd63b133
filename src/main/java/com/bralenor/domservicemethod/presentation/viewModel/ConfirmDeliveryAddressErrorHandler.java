/*
 * Groups six ConfirmDeliveryAddressViewModel callbacks behind one Function1 keyed by branch. Five
 * take a DOMHandlingError: the failures for time-wanted availability, store-by-place,
 * save-address, forced store change and cart creation. Branch 2 instead takes the
 * SaveAddressMutation.Data returned by a successful address save.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.graphql.model.SaveAddressMutation;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import kotlin.jvm.functions.Function1;

public final class ConfirmDeliveryAddressErrorHandler implements Function1 {
    public final ConfirmDeliveryAddressViewModel viewModel;
    public final int branch;

    public ConfirmDeliveryAddressErrorHandler(ConfirmDeliveryAddressViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return ConfirmDeliveryAddressViewModel$fetchStoreAvailabilityByTimeWanted$1.onTimeWantedError(viewModel, (DOMHandlingError) obj);
            case 1:
                return ConfirmDeliveryAddressViewModel$fetchStoreByPlaceId$1.onStorePlaceFetchError(viewModel, (DOMHandlingError) obj);
            case 2:
                // The only branch whose argument is not a DOMHandlingError; passing an error here
                // fails the cast to SaveAddressMutation.Data.
                return ConfirmDeliveryAddressViewModel$saveAddress$1.onSaveAddressSuccess(viewModel, (SaveAddressMutation.Data) obj);
            case 3:
                return ConfirmDeliveryAddressViewModel$saveAddress$1.onSaveAddressError(viewModel, (DOMHandlingError) obj);
            case 4:
                return ConfirmDeliveryAddressViewModel.onForceChangeStoreError(viewModel, (DOMHandlingError) obj);
            default:
                return ConfirmDeliveryAddressViewModel.onCreateCartError(viewModel, (DOMHandlingError) obj);
        }
    }
}

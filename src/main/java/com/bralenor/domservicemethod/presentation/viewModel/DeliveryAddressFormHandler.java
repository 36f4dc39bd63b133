/*
 * Sends DeliveryAddressFormViewModel results through one Function1 chosen by branch. Errors go to
 * the saved-address fetch (0), the address search failure (2) or the general address form error
 * (4). Branches 1, 3, 5, 6 and 7 receive Lists: search results, campus regions, campus sites and
 * two kinds of campus buildings.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeliveryAddressFormHandler implements Function1 {
    public final DeliveryAddressFormViewModel viewModel;
    public final int branch;

    public DeliveryAddressFormHandler(DeliveryAddressFormViewModel deliveryAddressFormViewModel, int branch) {
        this.branch = branch;
        this.viewModel = deliveryAddressFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return DeliveryAddressFormViewModel$fetchSavedAddressForm$2$1.handleError(viewModel, (DOMHandlingError) obj);
            case 1:
                return DeliveryAddressFormViewModel$searchAddressList$1.onSearchSuccess(viewModel, (List) obj);
            case 2:
                return DeliveryAddressFormViewModel$searchAddressList$1.onSearchFailure(viewModel, (DOMHandlingError) obj);
            case 3:
                return DeliveryAddressFormViewModel.onCampusRegionsFetched(viewModel, (List) obj);
            case 4:
                return DeliveryAddressFormViewModel.onAddressFormError(viewModel, (DOMHandlingError) obj);
            case 5:
                return DeliveryAddressFormViewModel.onCampusSitesFetched(viewModel, (List) obj);
            case 6:
                return DeliveryAddressFormViewModel.onCampusBuildingsToOtherAddressFetched(viewModel, (List) obj);
            // Branch 7 and any unlisted branch expect a List of campus buildings; a
            // DOMHandlingError passed here fails the cast.
            default:
                return DeliveryAddressFormViewModel.onCampusBuildingsFetched(viewModel, (List) obj);
        }
    }
}

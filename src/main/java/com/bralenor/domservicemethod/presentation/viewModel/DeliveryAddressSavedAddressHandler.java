/*
 * Pairs a DeliveryAddressFormViewModel with a value captured earlier so that a later list result
 * can be combined with it. The constructor used fixes both the branch and what payload holds. That
 * is a List for the saved-address fetch (branch 0) or a
 * DeliveryAddressFormSavedAddressState.Success for the campus-sites-to-other-address step (branch
 * 1).
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSavedAddressState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeliveryAddressSavedAddressHandler implements Function1 {
    public final DeliveryAddressFormViewModel viewModel;
    /**
     * Typed Object because it holds either kind. invoke casts it by branch, and the cast matches
     * only because each constructor sets payload and branch together.
     */
    public final Object payload;
    public final int branch;

    // The parameter order of the constructor decides which callback is used.
    public DeliveryAddressSavedAddressHandler(DeliveryAddressFormSavedAddressState.Success success, DeliveryAddressFormViewModel deliveryAddressFormViewModel) {
        this.branch = 1;
        this.payload = success;
        this.viewModel = deliveryAddressFormViewModel;
    }

    public DeliveryAddressSavedAddressHandler(DeliveryAddressFormViewModel deliveryAddressFormViewModel, List list) {
        this.branch = 0;
        this.viewModel = deliveryAddressFormViewModel;
        this.payload = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                List list = (List) payload;
                List result = (List) obj;
                return DeliveryAddressFormViewModel$fetchSavedAddressForm$2$1.handleSuccess(viewModel, list, result);
            default:
                DeliveryAddressFormSavedAddressState.Success success = (DeliveryAddressFormSavedAddressState.Success) payload;
                DeliveryAddressFormViewModel deliveryAddressFormViewModel = viewModel;
                return DeliveryAddressFormViewModel.onCampusSitesFetchedToOtherAddress(success, deliveryAddressFormViewModel, (List) obj);
        }
    }
}

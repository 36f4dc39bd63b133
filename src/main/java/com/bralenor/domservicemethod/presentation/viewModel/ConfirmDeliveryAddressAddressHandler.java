/*
 * Carries a ConfirmDeliveryAddressViewModel and the delivery address being looked up, so that a
 * failed store lookup is reported together with that address. Both branches take a
 * DOMHandlingError. Branch 0 routes it to the fetch-by-address error handler, and every other
 * branch routes it to the fetch-by-store-id one.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData;

import kotlin.jvm.functions.Function1;

public final class ConfirmDeliveryAddressAddressHandler implements Function1 {
    public final ConfirmDeliveryAddressViewModel viewModel;
    /**
     * Not taken from the argument. It is the address captured when the handler was built, so the
     * error handler learns which address failed.
     */
    public final DeliveryAddressFullAddressData address;
    public final int branch;

    public ConfirmDeliveryAddressAddressHandler(ConfirmDeliveryAddressViewModel viewModel, DeliveryAddressFullAddressData address, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.address = address;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                DeliveryAddressFullAddressData deliveryAddressFullAddressData = this.address;
                DOMHandlingError domHandlingError = (DOMHandlingError) obj;
                return ConfirmDeliveryAddressViewModel$fetchStoreByAddress$1.onStoreByAddressFetchError(this.viewModel, deliveryAddressFullAddressData, domHandlingError);
            default:
                DeliveryAddressFullAddressData storeIdAddress = this.address;
                DOMHandlingError storeIdError = (DOMHandlingError) obj;
                return ConfirmDeliveryAddressViewModel$fetchStoreByStoreId$1.onStoreByIdFetchError(this.viewModel, storeIdAddress, storeIdError);
        }
    }
}

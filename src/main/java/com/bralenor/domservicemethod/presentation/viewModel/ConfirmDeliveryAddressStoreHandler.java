/*
 * Delivers a fetched store to ConfirmDeliveryAddressViewModel together with the address it was
 * looked up for and a saveAddress flag. Here branch is not a constructor argument. The constructor
 * taking the flag before the address sets branch 0, and the one taking the address before the flag
 * sets branch 1. Branch 0 expects a StoreWithAddressData for the fetch-by-address path; branch 1
 * expects a StoreData for the fetch-by-store-id path.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData;
import com.bralenor.domservicemethod.domain.model.StoreData;
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData;

import kotlin.jvm.functions.Function1;

public final class ConfirmDeliveryAddressStoreHandler implements Function1 {
    public final ConfirmDeliveryAddressViewModel viewModel;
    /**
     * Forwarded untouched to either handler; this class never reads it to choose a path.
     */
    public final boolean saveAddress;
    public final DeliveryAddressFullAddressData address;
    public final int branch;

    // The parameter order of the constructor decides which callback is used.
    public ConfirmDeliveryAddressStoreHandler(ConfirmDeliveryAddressViewModel viewModel, boolean saveAddress, DeliveryAddressFullAddressData address) {
        this.branch = 0;
        this.viewModel = viewModel;
        this.saveAddress = saveAddress;
        this.address = address;
    }

    public ConfirmDeliveryAddressStoreHandler(ConfirmDeliveryAddressViewModel viewModel, DeliveryAddressFullAddressData address, boolean saveAddress) {
        this.branch = 1;
        this.viewModel = viewModel;
        this.address = address;
        this.saveAddress = saveAddress;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                DeliveryAddressFullAddressData address = this.address;
                StoreWithAddressData storeWithAddressData = (StoreWithAddressData) obj;
                return ConfirmDeliveryAddressViewModel$fetchStoreByAddress$1.onStoreByAddressFetched(viewModel, this.saveAddress, address, storeWithAddressData);
            default:
                boolean saveAddress = this.saveAddress;
                StoreData storeData = (StoreData) obj;
                // The argument order differs from branch 0: here the address precedes the flag
                // when calling onStoreByIdFetched.
                return ConfirmDeliveryAddressViewModel$fetchStoreByStoreId$1.onStoreByIdFetched(viewModel, this.address, saveAddress, storeData);
        }
    }
}

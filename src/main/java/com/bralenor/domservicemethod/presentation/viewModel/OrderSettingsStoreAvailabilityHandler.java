/*
 * Holds three untyped captured values whose meaning depends on branch, and forwards them with the
 * invocation argument. Branch 0 reads them as two Strings and a ConfirmDeliveryAddressViewModel
 * and calls the time-wanted availability handler with a FutureStoreAvailability. Any other branch
 * reads them as an OrderSettingsViewModel, a c0 and a StoreInfo and calls launchServiceMethodSetup
 * with a StoreData.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domcommons.domain.models.StoreInfo;
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability;
import com.bralenor.domservicemethod.domain.model.StoreData;

import kotlinx.coroutines.c0;

import kotlin.jvm.functions.Function1;

public final class OrderSettingsStoreAvailabilityHandler implements Function1 {
    /**
     * The creator must fill first, second and third in the order the chosen branch casts them; a
     * value of the wrong type makes invoke throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int branch;

    public OrderSettingsStoreAvailabilityHandler(Object first, Object second, Object third, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return ConfirmDeliveryAddressViewModel$fetchStoreAvailabilityByTimeWanted$1.onTimeWantedAvailabilityLoaded((String) first, (String) second, (ConfirmDeliveryAddressViewModel) third, (FutureStoreAvailability) obj);
            default:
                return OrderSettingsViewModel$setupBasedOnStoreAvailability$2.launchServiceMethodSetup((OrderSettingsViewModel) first, (c0) second, (StoreInfo) third, (StoreData) obj);
        }
    }
}

/*
 * Keeps a ConfirmDeliveryAddressViewModel and the requested date together so that a by-date
 * delivery availability result reaches its fetchStoreAvailabilityByDate handler tagged with that
 * date. Branch 0 casts the argument to the loaded List; every other branch casts it to a
 * DOMHandlingError.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ConfirmDeliveryAddressDateHandler implements Function1 {
    public final ConfirmDeliveryAddressViewModel viewModel;
    public final String date;
    public final int branch;

    public ConfirmDeliveryAddressDateHandler(ConfirmDeliveryAddressViewModel viewModel, String date, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.date = date;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both paths pass the date between the view model and the argument, so each handler can
        // tell which request the result answers.
        switch (branch) {
            case 0:
                String date = this.date;
                List list = (List) obj;
                return ConfirmDeliveryAddressViewModel$fetchStoreAvailabilityByDate$1.onDeliveryAvailabilityLoaded(this.viewModel, date, list);
            default:
                String requestedDate = this.date;
                DOMHandlingError domHandlingError = (DOMHandlingError) obj;
                return ConfirmDeliveryAddressViewModel$fetchStoreAvailabilityByDate$1.onDeliveryAvailabilityError(this.viewModel, requestedDate, domHandlingError);
        }
    }
}

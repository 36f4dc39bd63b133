/*
 * Ties an OrderSettingsViewModel to the date whose store availability was requested. On
 * invocation, branch 0 passes the returned List to handleAvailableDates, and any other branch
 * passes a DOMHandlingError to handleAvailabilityError, each with the view model and that date.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OrderSettingsDateHandler implements Function1 {
    public final OrderSettingsViewModel viewModel;
    /**
     * Final, so one instance answers for one date only, and each date's result needs its own
     * handler.
     */
    public final String date;
    public final int branch;

    public OrderSettingsDateHandler(OrderSettingsViewModel viewModel, String date, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.date = date;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                String date = this.date;
                List list = (List) obj;
                return OrderSettingsViewModel$fetchStoreAvailabilityByDate$1.handleAvailableDates(this.viewModel, date, list);
            default:
                String requestedDate = this.date;
                DOMHandlingError domHandlingError = (DOMHandlingError) obj;
                return OrderSettingsViewModel$fetchStoreAvailabilityByDate$1.handleAvailabilityError(this.viewModel, requestedDate, domHandlingError);
        }
    }
}

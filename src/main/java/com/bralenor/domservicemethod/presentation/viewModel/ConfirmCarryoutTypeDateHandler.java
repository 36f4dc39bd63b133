/*
 * Wraps a ConfirmCarryoutTypeViewModel and the requested date so that the outcome of a by-date
 * store availability fetch reaches the right fetchStoreAvailabilityByDate handler along with that
 * date. Branch 0 treats the argument as the loaded List; any other branch treats it as a
 * DOMHandlingError.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ConfirmCarryoutTypeDateHandler implements Function1 {
    public final ConfirmCarryoutTypeViewModel viewModel;
    /**
     * Captured at construction and passed unchanged to both handlers, so each result stays tied to
     * the date it was fetched for.
     */
    public final String date;
    public final int branch;

    public ConfirmCarryoutTypeDateHandler(ConfirmCarryoutTypeViewModel viewModel, String date, int branch) {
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
                return ConfirmCarryoutTypeViewModel$fetchStoreAvailabilityByDate$1.onDateCarryoutAvailabilityLoaded(this.viewModel, date, list);
            default:
                String requestedDate = this.date;
                DOMHandlingError domHandlingError = (DOMHandlingError) obj;
                return ConfirmCarryoutTypeViewModel$fetchStoreAvailabilityByDate$1.onDateAvailabilityError(this.viewModel, requestedDate, domHandlingError);
        }
    }
}

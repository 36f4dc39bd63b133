/*
 * Turns the outcome of a ChooseDispatchTypeViewModel fetch into one Function1. Branch 0 casts the
 * argument to a List and calls onFetchSuccess; any other branch casts it to a DOMHandlingError and
 * calls onFetchError; both pass the stored view model.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChooseDispatchTypeResultHandler implements Function1 {
    public final ChooseDispatchTypeViewModel viewModel;
    public final int branch;

    public ChooseDispatchTypeResultHandler(ChooseDispatchTypeViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return ChooseDispatchTypeViewModel.onFetchSuccess(viewModel, (List) obj);
            default:
                return ChooseDispatchTypeViewModel.onFetchError(viewModel, (DOMHandlingError) obj);
        }
    }
}

/*
 * Adapts ChooseCarryoutStoreViewModel's store fetch results into one Function1. The branch fixed
 * at construction decides whether invoke treats its argument as a store List or as a
 * DOMHandlingError, and forwards it with the view model to the matching fetchStores handler.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChooseCarryoutStoreResultHandler implements Function1 {
    public final ChooseCarryoutStoreViewModel viewModel;
    public final int branch;

    public ChooseCarryoutStoreResultHandler(ChooseCarryoutStoreViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return ChooseCarryoutStoreViewModel$fetchStores$1.launchStoreMapping(viewModel, (List) obj);
            // Every branch other than 0 lands here, so the argument must then be a
            // DOMHandlingError or the cast throws ClassCastException.
            default:
                return ChooseCarryoutStoreViewModel$fetchStores$1.showFetchError(viewModel, (DOMHandlingError) obj);
        }
    }
}

/*
 * Forwards the result of ShowStoreInfoViewModel's store fetch. Branch 0 treats the argument as the
 * loaded StoreData and calls onStoreLoaded, while any other branch treats it as a DOMHandlingError
 * and calls onStoreError, each with the view model.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domservicemethod.domain.model.StoreData;

import kotlin.jvm.functions.Function1;

public final class ShowStoreInfoHandler implements Function1 {
    public final ShowStoreInfoViewModel viewModel;
    public final int branch;

    public ShowStoreInfoHandler(ShowStoreInfoViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return ShowStoreInfoViewModel$fetchStore$1.onStoreLoaded(viewModel, (StoreData) obj);
            default:
                return ShowStoreInfoViewModel$fetchStore$1.onStoreError(viewModel, (DOMHandlingError) obj);
        }
    }
}

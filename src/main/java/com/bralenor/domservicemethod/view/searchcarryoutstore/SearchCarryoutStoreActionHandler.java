/*
 * Turns a captured SearchCarryoutStoreViewModel into a no-argument callback. switchIndex 0 hands
 * it to ClearSearchGeolocation$lambda$1, and every other index hands it to
 * ValidateSearchField$lambda$0. The result of that call is returned.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore;

import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel;

import kotlin.jvm.functions.Function0;

public final class SearchCarryoutStoreActionHandler implements Function0 {
    public final int switchIndex;
    public final SearchCarryoutStoreViewModel viewModel;

    /**
     * The view model is stored as given and passed to the chosen function on every invoke, so one
     * instance reuses the same view model for all calls.
     */
    public SearchCarryoutStoreActionHandler(SearchCarryoutStoreViewModel viewModel, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int switchIndex = this.switchIndex;
        Object result;
        switch (switchIndex) {
            case 0: {
                result = SearchCarryoutStoreTypeaheadViewKt.ClearSearchGeolocation$lambda$1(viewModel);
            } break;
            default: {
                result = SearchCarryoutStoreTypeaheadViewKt.ValidateSearchField$lambda$0(viewModel);
            } break;
        }return result;
    }
}

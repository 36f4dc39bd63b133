/*
 * One-argument callback that pairs a captured SearchCarryoutStoreViewModel with the value given to
 * invoke and forwards both to a view helper chosen by switchIndex. The expected argument type
 * depends on the index: a SearchCarryoutStoreEvent for 0 and for the default, a String for 1, and
 * an AddressPlaceData for 2. The helper's result is returned unchanged.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore;

import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreEvent;
import com.bralenor.domservicemethod.domain.model.AddressPlaceData;
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel;

import kotlin.jvm.functions.Function1;

public final class SearchCarryoutStoreEventHandler implements Function1 {
    public final int switchIndex;
    public final SearchCarryoutStoreViewModel viewModel;

    public SearchCarryoutStoreEventHandler(SearchCarryoutStoreViewModel viewModel, int switchIndex) {
        this.switchIndex = switchIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        int switchIndex = this.switchIndex;
        Object result;
        switch (switchIndex) {
            case 0: {
                result = SearchCarryoutStoreTypeaheadViewKt.ClearSearchGeolocation$lambda$2(
                        viewModel, (SearchCarryoutStoreEvent) argument
                );
            } break;
            case 1: {
                result = SearchCarryoutStoreTypeaheadViewKt.UpdateSearchGeolocation$lambda$1(
                        viewModel, (String) argument
                );
            } break;
            case 2: {
                result = SearchCarryoutStoreTypeaheadViewKt.FindLocationByPlaceId$lambda$3$lambda$2(
                        viewModel, (AddressPlaceData) argument
                );
            } break;
            // Index 3, and any value outside 0 to 2, lands here. This branch calls
            // SearchCarryoutStoreViewKt rather than the typeahead view file.
            default: {
                result = SearchCarryoutStoreViewKt.RenderContainer$lambda$7$lambda$6$lambda$0(
                        viewModel, (SearchCarryoutStoreEvent) argument
                );
            } break;
        }
        return result;
    }
}

/*
 * Routes SearchCarryoutStoreViewModel results through one Function1 keyed by branch, in success
 * and failure pairs: campus regions (0, 1), place lookup (2, 3) and address search (4 and
 * default). Successes arrive as a List or a StorePlaceData and failures as a DOMHandlingError, and
 * the view model is always passed first.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domservicemethod.domain.model.StorePlaceData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchCarryoutStoreHandler implements Function1 {
    public final SearchCarryoutStoreViewModel viewModel;
    public final int branch;

    public SearchCarryoutStoreHandler(SearchCarryoutStoreViewModel searchCarryoutStoreViewModel, int branch) {
        this.branch = branch;
        this.viewModel = searchCarryoutStoreViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                return SearchCarryoutStoreViewModel$fetchCampusRegion$1.onCampusRegionsLoaded(viewModel, (List) obj);
            case 1:
                return SearchCarryoutStoreViewModel$fetchCampusRegion$1.onCampusRegionsFailed(viewModel, (DOMHandlingError) obj);
            case 2:
                // The place lookup is the only branch whose success value is a single
                // StorePlaceData rather than a List.
                return SearchCarryoutStoreViewModel$findLocationByPlaceId$1.onPlaceLookupSucceeded(viewModel, (StorePlaceData) obj);
            case 3:
                return SearchCarryoutStoreViewModel$findLocationByPlaceId$1.onPlaceLookupFailed(viewModel, (DOMHandlingError) obj);
            case 4:
                return SearchCarryoutStoreViewModel$searchAddressList$1.handleSearchResults(viewModel, (List) obj);
            default:
                return SearchCarryoutStoreViewModel$searchAddressList$1.handleSearchError(viewModel, (DOMHandlingError) obj);
        }
    }
}

/*
 * Sends the outcome of fetching recent-item categories to RecentItemsViewModel. Kind 0 casts the
 * argument to List and calls handleFetchSuccess. Every other kind casts it to DOMHandlingError and
 * calls handleFetchError. Both receive only the view model captured at construction.
 */
package com.bralenor.domproduct.presentation.viewmodel.recentItems;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RecentCategoriesHandler implements Function1 {
    public final int kind;
    public final RecentItemsViewModel viewModel;

    public RecentCategoriesHandler(RecentItemsViewModel recentItemsViewModel, int i) {
        this.kind = i;
        this.viewModel = recentItemsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RecentItemsViewModel$fetchRecentItemsCategories$1.handleFetchSuccess(
                        this.viewModel, (List) obj);
            // Any kind other than 0 ends here, so a handler built with kind 1 or 3 acts
            // identically.
            default:
                return RecentItemsViewModel$fetchRecentItemsCategories$1.handleFetchError(
                        this.viewModel, (DOMHandlingError) obj);
        }
    }
}

/*
 * Reports the result of a recent-item quantity update back to RecentItemsViewModel with the
 * UpdateProductQuantityData captured beforehand. The kind is not passed in; it follows from which
 * constructor is used. The (data, view model) constructor sets kind 0, which calls
 * handleQuickAddSuccess with a d0 value. The (view model, data) constructor sets kind 1, which
 * calls handleQuickAddError with a DOMHandlingError.
 */
package com.bralenor.domproduct.presentation.viewmodel.recentItems;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domproduct.presentation.viewmodel.recentItems.data.UpdateProductQuantityData;

import kotlin.d0;
import kotlin.jvm.functions.Function1;

public final class UpdateMenuQuantityHandler implements Function1 {
    public final int kind;
    public final UpdateProductQuantityData quantityData;
    public final RecentItemsViewModel viewModel;

    /**
     * Choosing this overload by putting the data first is what makes the handler a success
     * callback.
     */
    public UpdateMenuQuantityHandler(UpdateProductQuantityData updateProductQuantityData, RecentItemsViewModel recentItemsViewModel) {
        this.kind = 0;
        this.quantityData = updateProductQuantityData;
        this.viewModel = recentItemsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The success helper takes the data before the view model, while the error helper
                // below takes the view model first, so the argument order differs between
                // branches.
                return RecentItemsViewModel$updateProductMenuQuantity$1.handleQuickAddSuccess(this.quantityData, this.viewModel, (d0) obj);
            default:
                return RecentItemsViewModel$updateProductMenuQuantity$1.handleQuickAddError(this.viewModel, this.quantityData, (DOMHandlingError) obj);
        }
    }

    /**
     * Putting the view model first selects kind 1; since only these two constructors set kind, the
     * default branch is reached only by handlers built here.
     */
    public UpdateMenuQuantityHandler(RecentItemsViewModel recentItemsViewModel, UpdateProductQuantityData updateProductQuantityData) {
        this.kind = 1;
        this.viewModel = recentItemsViewModel;
        this.quantityData = updateProductQuantityData;
    }
}

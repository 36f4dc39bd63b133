/*
 * Carries the outcome of a category-list fetch into CategoryListViewModel, together with the
 * category id and name captured when the handler was made. Kind 0 treats the argument as the
 * loaded List and calls handleFetchSuccess. Any other kind treats it as a DOMHandlingError and
 * calls handleFetchError. Both helpers receive the same three captured values in the same order.
 */
package com.bralenor.domproduct.presentation.viewmodel.category;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FetchCategoryListHandler implements Function1 {
    public final int kind;
    public final CategoryListViewModel viewModel;
    public final String categoryId;
    public final String categoryName;

    public FetchCategoryListHandler(
            CategoryListViewModel categoryListViewModel, int i, String str, String str2) {
        this.kind = i;
        this.viewModel = categoryListViewModel;
        this.categoryId = str;
        this.categoryName = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 is matched explicitly; 1, 2 or any other value all take the error branch, so
        // a caller must pass exactly 0 to get the success path.
        switch (this.kind) {
            case 0:
                return CategoryListViewModel$fetchCategoryList$3.handleFetchSuccess(
                        this.viewModel,
                        this.categoryId,
                        this.categoryName,
                        (List) obj);
            // The raw List is cast without element checks, but a non-List or non-DOMHandlingError
            // argument fails the cast here with ClassCastException.
            default:
                return CategoryListViewModel$fetchCategoryList$3.handleFetchError(
                        this.viewModel,
                        this.categoryId,
                        this.categoryName,
                        (DOMHandlingError) obj);
        }
    }
}

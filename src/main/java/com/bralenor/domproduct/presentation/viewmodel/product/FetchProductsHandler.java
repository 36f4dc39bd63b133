/*
 * Delivers the result of a product-list fetch to ProductListViewModel along with three strings
 * captured at construction: category id, category name and source name. Kind 0 casts the argument
 * to List and calls onProductListLoaded. Any other kind casts it to DOMHandlingError and calls
 * onProductListFailed. Both helpers get the captured values in the same order, and invoke returns
 * what they return.
 */
package com.bralenor.domproduct.presentation.viewmodel.product;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FetchProductsHandler implements Function1 {
    public final int kind;
    public final ProductListViewModel viewModel;
    public final String categoryId;
    public final String categoryName;
    public final String sourceName;

    /**
     * The three strings are stored in parameter order, so passing category name before category id
     * silently swaps them in both helper calls.
     */
    public FetchProductsHandler(
            ProductListViewModel productListViewModel,
            String str,
            String str2,
            String str3,
            int i) {
        this.kind = i;
        this.viewModel = productListViewModel;
        this.categoryId = str;
        this.categoryName = str2;
        this.sourceName = str3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 selects the success path; every other value, not just 1, falls through to
        // the failure path.
        switch (this.kind) {
            case 0:
                return ProductListViewModel$fetchProducts$2.onProductListLoaded(
                        this.viewModel,
                        this.categoryId,
                        this.categoryName,
                        this.sourceName,
                        (List) obj);
            // An argument that is not a DOMHandlingError fails the cast here with
            // ClassCastException.
            default:
                return ProductListViewModel$fetchProducts$2.onProductListFailed(
                        this.viewModel,
                        this.categoryId,
                        this.categoryName,
                        this.sourceName,
                        (DOMHandlingError) obj);
        }
    }
}

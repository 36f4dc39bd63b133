/*
 * Connects the quick-add-coupon flow of ProductListViewModel to two callbacks chosen by kind. Kind
 * 0 forwards an AddCouponToCart to launchCouponAdd. Every other kind forwards a DOMHandlingError
 * to onCouponAddFailed. No other state besides the view model is captured.
 */
package com.bralenor.domproduct.presentation.viewmodel.product;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domproduct.domain.model.AddCouponToCart;

import kotlin.jvm.functions.Function1;

public final class QuickAddCouponHandler implements Function1 {
    public final int kind;
    public final ProductListViewModel viewModel;

    public QuickAddCouponHandler(ProductListViewModel productListViewModel, int i) {
        this.kind = i;
        this.viewModel = productListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The kind fixes the expected argument type; a mismatch fails with ClassCastException
        // before any helper runs.
        switch (this.kind) {
            case 0:
                return ProductListViewModel$quickAddCouponToCart$1.launchCouponAdd(
                        this.viewModel, (AddCouponToCart) obj);
            default:
                return ProductListViewModel$quickAddCouponToCart$1.onCouponAddFailed(
                        this.viewModel, (DOMHandlingError) obj);
        }
    }
}

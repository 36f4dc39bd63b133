/*
 * Wraps one of six ProductBuilderViewModel callbacks behind a single Function1, so a single class
 * can be handed to APIs that expect a one-argument lambda. The callback is chosen by the integer
 * kind fixed at construction. Kinds 0 and 1 receive a semaphore status, 2 a list of upsell
 * options, 4 a coupon-added result, and 3 and every other kind an error. Each case casts the
 * argument to the type its handler expects, so pairing a kind with the wrong payload throws
 * ClassCastException when invoked.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel;

import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domproduct.domain.model.AddCouponToCart;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductBuilderCallback implements Function1 {
    /**
     * Fixed at construction; only 0 to 4 have their own case, and every other value, negative ones
     * included, selects the default.
     */
    public final int kind;
    public final ProductBuilderViewModel viewModel;

    public ProductBuilderCallback(ProductBuilderViewModel productBuilderViewModel, int kind) {
        this.kind = kind;
        this.viewModel = productBuilderViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind selects which view model callback this instance forwards to
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both take a DOMSemaphoreStatus but route it to the fetch flow and
                // the upsell flow respectively, so swapping them would update the wrong flow.
                return ProductBuilderViewModel$fetchProductBuilder$1.onSemaphoreStatus(this.viewModel, (DOMSemaphoreStatus) obj);
            case 1:
                return ProductBuilderViewModel$getUpsellProductOptions$1.onSemaphoreStatus(this.viewModel, (DOMSemaphoreStatus) obj);
            case 2:
                return ProductBuilderViewModel$getUpsellProductOptions$1$5.onSuccess(this.viewModel, (List) obj);
            case 3:
                return ProductBuilderViewModel$getUpsellProductOptions$1$5.onError(this.viewModel, (DOMHandlingError) obj);
            case 4:
                return ProductBuilderViewModel$tryToAddRewardToCart$1$1.onSuccess(this.viewModel, (AddCouponToCart) obj);
            // Any kind outside 0 to 4 lands here, so the argument must be a DOMHandlingError or
            // the cast fails.
            default:
                return ProductBuilderViewModel$tryToAddRewardToCart$1$1.onError(this.viewModel, (DOMHandlingError) obj);
        }
    }
}

/*
 * Adapts seven cart-view functions to the three-argument Function3 interface, holding a
 * CartUIState and an int that picks the target. The constructor stores both values. Each invoke
 * call casts its three arguments (a b or j0 value, a Composer, and an Integer unboxed to int),
 * passes them with the stored state to the chosen function, and returns that function's result.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.animation.j0;
import androidx.compose.foundation.lazy.b;
import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.state.CartUIState;

import kotlin.jvm.functions.Function3;

public final class CartStateFunction implements Function3 {
    /**
     * Branch selector for invoke. Values 0 to 5 pick the named cases, and every other value, such
     * as 6 or -1, falls to createEmptyCartItem.
     */
    public final int variant;
    public final CartUIState cartUIState;

    public CartStateFunction(CartUIState cartUIState, int variant) {
        this.variant = variant;
        this.cartUIState = cartUIState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return CartViewKt.wholeCartDealBannerItem(this.cartUIState, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return CartViewKt.orderSummaryItem(this.cartUIState, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return CartViewKt.savingsBannerItem(this.cartUIState, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return CartViewKt.stepUpsellItem(this.cartUIState, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                // This is the only branch that casts the first argument to j0 rather than b, so a
                // caller using variant 4 must pass a j0 or the cast throws ClassCastException.
                return CartViewKt.stepUpsellAnimatedContent(this.cartUIState, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return CartViewWithUpsellKt.emptyCartItemContent(this.cartUIState, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return CartViewWithoutUpsellKt.createEmptyCartItem(this.cartUIState, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}

/*
 * Adapts six cart-view functions that need both the cart state and its CartViewModel to the
 * Function3 interface. The constructor captures the two objects plus an int selector. invoke casts
 * its three arguments and forwards them, together with the captured pair, to the selected
 * function, then returns what that function returns.
 */
package com.bralenor.domcart.presentation.view;

import androidx.compose.animation.j0;
import androidx.compose.foundation.lazy.b;
import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.state.CartUIState;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;

import kotlin.jvm.functions.Function3;

public final class CartViewModelFunction implements Function3 {
    public final CartUIState cartUIState;
    public final CartViewModel cartViewModel;
    /**
     * Chooses the target in invoke. Values 0 to 4 map to named cases, and any other value, for
     * example 5 or 9, reaches storeInfoItem.
     */
    public final int variant;

    public CartViewModelFunction(CartUIState cartUIState, CartViewModel cartViewModel, int variant) {
        this.variant = variant;
        this.cartUIState = cartUIState;
        this.cartViewModel = cartViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return CartViewKt.cartUpsellDealItem(this.cartUIState, this.cartViewModel, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return CartViewKt.checkoutBannerItem(this.cartUIState, this.cartViewModel, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return CartViewKt.cartActionButtonsItem(this.cartUIState, this.cartViewModel, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return CartViewKt.prop65WarningItem(this.cartUIState, this.cartViewModel, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                // Variant 4 is the one branch that casts its first argument to j0 instead of b, so
                // passing a b here throws ClassCastException.
                return CartViewKt.checkoutBannerContent(this.cartUIState, this.cartViewModel, (j0) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return CartViewKt.storeInfoItem(this.cartUIState, this.cartViewModel, (b) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}

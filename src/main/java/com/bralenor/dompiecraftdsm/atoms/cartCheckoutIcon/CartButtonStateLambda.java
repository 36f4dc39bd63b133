/*
 * Wraps a CartButtonAnimationState as a one-argument function that applies the button's scale to
 * whatever receiver it is given. It chooses the checkout button or cart icon implementation by id.
 */
package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon;

import androidx.compose.ui.graphics.c0;

import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonAnimationState;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIconKt;

import kotlin.jvm.functions.Function1;

public final class CartButtonStateLambda implements Function1 {
    // Selects which layer block invoke delegates to
    public final int id;
    public final CartButtonAnimationState state;
    /**
     * id is taken as given: 0 selects the checkout version, and every other value, negatives
     * included, selects the cart icon version.
     */
    public CartButtonStateLambda(CartButtonAnimationState cartButtonAnimationState, int id) {
        this.id = id;
        this.state = cartButtonAnimationState;
    }

    @Override
    public final Object invoke(Object layerScope) {
        CartButtonAnimationState cartButtonAnimationState = this.state;
        switch (this.id) {
            case 0:
                return CartCheckoutButtonKt.applyScaleToGraphicsLayer(cartButtonAnimationState, (c0) layerScope);
            default:
                return CartIconKt.applyCartIconScaleToGraphicsLayer(cartButtonAnimationState, (c0) layerScope);
        }
    }
}

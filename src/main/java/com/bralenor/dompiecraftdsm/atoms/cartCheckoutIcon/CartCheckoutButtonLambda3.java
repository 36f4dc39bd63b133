/*
 * Captures a quantity and a CartCheckoutButtonState for the checkout button's quantity badge and,
 * when invoked, renders it either statically or animated. The two constructors differ only in
 * parameter order, and that order alone decides id and so which badge function runs.
 */
package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.u;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class CartCheckoutButtonLambda3 implements Function3 {

    public final CartCheckoutButtonState state;
    public final int quantity;
    // 0 renders the badge without animation, any other value animates it
    public final int id;

    /**
     * Quantity first gives id 0, the static badge. For example, new CartCheckoutButtonLambda3(3,
     * state) later calls withoutAnimationQuantityBadge(3, state, ...).
     */
    public CartCheckoutButtonLambda3(int quantity, CartCheckoutButtonState cartCheckoutButtonState) {
        this.id = 0;
        this.quantity = quantity;
        this.state = cartCheckoutButtonState;
    }

    /**
     * State first gives id 1, the animated badge; passing the arguments in the other order
     * switches the behaviour without any compile error.
     */
    public CartCheckoutButtonLambda3(CartCheckoutButtonState cartCheckoutButtonState, int quantity) {
        this.id = 1;
        this.state = cartCheckoutButtonState;
        this.quantity = quantity;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int quantity = this.quantity;
        CartCheckoutButtonState cartCheckoutButtonState = this.state;
        switch (this.id) {
            case 0:
                u layoutScope = (u) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return CartCheckoutButtonKt.withoutAnimationQuantityBadge(quantity, cartCheckoutButtonState, layoutScope, composer, intValue);
            default:
                j0 animationScope = (j0) scopeArg;
                Composer animatedComposer = (Composer) composerArg;
                int animatedIntValue = (Integer) changedArg;
                return CartCheckoutButtonKt.animatedQuantityBadge(cartCheckoutButtonState, quantity, animationScope, animatedComposer, animatedIntValue);
        }
    }
}

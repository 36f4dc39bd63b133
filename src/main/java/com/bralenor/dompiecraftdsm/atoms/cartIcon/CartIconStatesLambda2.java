/*
 * Captures a CartButtonStates so that either the cart icon or its badge can be composed again from
 * a two-argument function, which forwards its Composer and int unchanged.
 */
package com.bralenor.dompiecraftdsm.atoms.cartIcon;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CartIconStatesLambda2 implements Function2 {
    // Selects which composable invoke restarts
    public final int id;
    public final CartButtonStates states;
    public CartIconStatesLambda2(CartButtonStates cartButtonStates, int id) {
        this.id = id;
        this.states = cartButtonStates;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        CartButtonStates cartButtonStates = this.states;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // 0 selects renderCartIconForStates; every other value, not just 1, selects
        // renderCartBadgeForStates.
        switch (id) {
            case 0:
                return CartIconKt.renderCartIconForStates(cartButtonStates, composer, intValue);
            default:
                return CartIconKt.renderCartBadgeForStates(cartButtonStates, composer, intValue);
        }
    }
}

/*
 * Stores the cart icon's arguments so the icon can be composed again through a two-argument
 * function. The value kept in y chooses between the non-animated and the animated renderer.
 */
package com.bralenor.dompiecraftdsm.atoms.cartIcon;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CartIconLambda2 implements Function2 {
    /**
     * Holds the modifier passed to the constructor, despite the field name.
     */
    public final s alignment;
    public final CartButtonStates states;
    public final String borderColor;
    public final int x;
    // Selects which composable invoke restarts
    public final int y;
    public final int width;
    public final Function1 onClick;

    /**
     * The last parameter becomes y: 0 selects renderCartIconWithoutAnimation and every other value
     * selects renderCartIconWithAnimation. Both receive the stored values in the same order.
     */
    public CartIconLambda2(s modifier, int x, CartButtonStates cartButtonStates, String borderColor, Function1 onClick, int width, int id) {
        this.alignment = modifier;
        this.x = x;
        this.states = cartButtonStates;
        this.borderColor = borderColor;
        this.onClick = onClick;
        this.width = width;
        this.y = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.y) {
            case 0:
                return CartIconKt.renderCartIconWithoutAnimation(this.alignment, this.x, this.states, this.borderColor, this.onClick, this.width, composer, intValue);
            default:
                return CartIconKt.renderCartIconWithAnimation(this.alignment, this.x, this.states, this.borderColor, this.onClick, this.width, composer, intValue);
        }
    }
}

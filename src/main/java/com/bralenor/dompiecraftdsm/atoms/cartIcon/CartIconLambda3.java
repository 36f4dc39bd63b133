/*
 * Captures the cart icon's quantity and its CartButtonStates and renders the quantity badge,
 * animated or static, when invoked with a scope, a Composer and an int. The field named width is
 * not a size but the selector, fixed by whichever constructor runs.
 */
package com.bralenor.dompiecraftdsm.atoms.cartIcon;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.u;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class CartIconLambda3 implements Function3 {
    public final CartButtonStates states;
    public final int text;
    // 0 animates the badge, any other value renders it without animation
    public final int width;
    /**
     * States first sets the selector to 0, the animated badge, matching the checkout button's
     * state-first constructor.
     */
    public CartIconLambda3(CartButtonStates cartButtonStates, int text) {
        this.width = 0;
        this.states = cartButtonStates;
        this.text = text;
    }

    /**
     * Quantity first sets the selector to 1, the static badge. The argument order also changes
     * between the two delegate calls.
     */
    public CartIconLambda3(int text, CartButtonStates cartButtonStates) {
        this.width = 1;
        this.text = text;
        this.states = cartButtonStates;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.width) {
            case 0:
                j0 animationScope = (j0) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return CartIconKt.animatedCartQuantityBadge(this.states, this.text, animationScope, composer, intValue);
            default:
                u layoutScope = (u) scopeArg;
                Composer staticComposer = (Composer) composerArg;
                int staticIntValue = (Integer) changedArg;
                return CartIconKt.withoutAnimationCartQuantityBadge(this.text, this.states, layoutScope, staticComposer, staticIntValue);
        }
    }
}

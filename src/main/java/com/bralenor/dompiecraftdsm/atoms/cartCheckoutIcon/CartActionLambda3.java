/*
 * Packs the captured arguments of two different badge-content blocks into one Function3 object:
 * one block from the cart icon and one from the checkout button. Each constructor fixes id and
 * stores its values in the shared Object-typed fields. Later, invoke casts those fields back
 * according to id and forwards them, with the three call arguments, to the matching CartIconKt or
 * CartCheckoutButtonKt function.
 */
package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon;

import androidx.compose.foundation.layout.u;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonStates;
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIconKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CartActionLambda3 implements Function3 {
    public final String finalText;
    // A CartCheckoutButtonAction when id is 0, otherwise a Function1
    public final Object handler;
    public final int color;
    // A String when id is 0, otherwise CartButtonStates
    public final Object action;
    public final int id;

    /**
     * Overload for the checkout badge, which sets id to 0. The fields are final and set only in
     * the constructors, so id and the stored types always agree, which keeps the casts in invoke
     * from failing.
     */
    public CartActionLambda3(int color, String finalText, CartCheckoutButtonAction cartCheckoutButtonAction, String actionText) {
        this.id = 0;
        this.color = color;
        this.finalText = finalText;
        this.handler = cartCheckoutButtonAction;
        this.action = actionText;
    }

    /**
     * Overload for the cart icon badge, which sets id to 1. The two constructors are told apart by
     * parameter types, so a call whose second argument is a CartButtonStates always takes this
     * one.
     */
    public CartActionLambda3(int color, CartButtonStates cartButtonStates, String finalText, Function1 onClick) {
        this.id = 1;
        this.color = color;
        this.action = cartButtonStates;
        this.finalText = finalText;
        this.handler = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Only id 1 takes the cart icon path; every other value reaches default, though the
        // constructors only ever produce 0 or 1.
        switch (this.id) {
            case 1:
                u layoutScope = (u) scopeArg;
                Composer composer = (Composer) composerArg;
                // Unboxing the third argument throws NullPointerException if it is null and
                // ClassCastException if it is not an Integer.
                int intValue = (Integer) changedArg;
                // The argument order differs between the two targets: here the states come before
                // finalText, while the checkout call passes finalText before the handler and the
                // text.
                return CartIconKt.withoutAnimationCartBadgeContent(this.color, (CartButtonStates) this.action, this.finalText, (Function1) this.handler, layoutScope, composer, intValue);
            default:
                u checkoutScope = (u) scopeArg;
                Composer checkoutComposer = (Composer) composerArg;
                int checkoutIntValue = (Integer) changedArg;
                return CartCheckoutButtonKt.withoutAnimationBadgeContent(this.color, this.finalText, (CartCheckoutButtonAction) this.handler, (String) this.action, checkoutScope, checkoutComposer, checkoutIntValue);
        }
    }
}

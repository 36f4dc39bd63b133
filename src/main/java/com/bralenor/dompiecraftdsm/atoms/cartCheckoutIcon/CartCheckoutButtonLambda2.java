/*
 * Holds every argument of the checkout button so the button can be composed again later through a
 * two-argument function call, with id choosing the animated or non-animated renderer. The captured
 * values are passed on unchanged; only the Composer and the int given to invoke come from the
 * caller.
 */
package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function2;

public final class CartCheckoutButtonLambda2 implements Function2 {
    public final s modifier;
    public final CartCheckoutButtonState buttonState;
    public final CartCheckoutButtonAction action;
    public final int buttonId;
    public final String buttonText;
    public final int width;
    public final String description;
    public final int variant;
    // 0 renders without animation, any other value with animation
    public final int id;

    /**
     * The constructor takes description before width, the reverse of the field order, and invoke
     * forwards them in the constructor's order. Keep the two lists aligned when adding a
     * parameter: buttonId, width and variant are all int, so swapping them would still compile.
     */
    public CartCheckoutButtonLambda2(s modifier, CartCheckoutButtonState cartCheckoutButtonState, CartCheckoutButtonAction cartCheckoutButtonAction, int buttonId, String buttonText, String description, int width, int variant, int id) {
        this.id = id;
        this.modifier = modifier;
        this.buttonState = cartCheckoutButtonState;
        this.action = cartCheckoutButtonAction;
        this.buttonId = buttonId;
        this.buttonText = buttonText;
        this.description = description;
        this.width = width;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (this.id) {
            case 0:
                return CartCheckoutButtonKt.renderWithoutAnimation(this.modifier, this.buttonState, this.action, this.buttonId, this.buttonText, this.description, this.width, this.variant, composer, intValue);
            default:
                return CartCheckoutButtonKt.renderWithAnimation(this.modifier, this.buttonState, this.action, this.buttonId, this.buttonText, this.description, this.width, this.variant, composer, intValue);
        }
    }
}

/*
 * Captures a CartCheckoutButtonAction and a String so that a no-argument callback can later fire
 * the checkout button's click, either the animated variant or the plain one.
 */
package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon;

import kotlin.jvm.functions.Function0;

public final class CartCheckoutActionSupplier implements Function0 {
    // Selects which click handler invoke delegates to
    public final int id;
    public final CartCheckoutButtonAction action;
    public final String value;

    public CartCheckoutActionSupplier(CartCheckoutButtonAction cartCheckoutButtonAction, String value, int id) {
        this.id = id;
        this.action = cartCheckoutButtonAction;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // id 0 fires triggerAnimatedClick; any other id takes the plain triggerClick path with the
        // same two values.
        switch (this.id) {
            case 0:
                return CartCheckoutButtonKt.triggerAnimatedClick(this.action, this.value);
            default:
                return CartCheckoutButtonKt.triggerClick(this.action, this.value);
        }
    }
}

/*
 * Captures only a CartOptIn and an int. On a Composer-and-int call it hands them to one of five
 * OptInCellKt functions, covering header, disclaimer and item image, chosen by classId.
 */
package com.bralenor.domcart.presentation.view.optin;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.domain.models.cart.CartOptIn;

import kotlin.jvm.functions.Function2;

public final class OptInCellPartContent implements Function2 {
    // Selects which composable this shared lambda forwards to
    public final int classId;
    public final CartOptIn optIn;
    public final int changed;

    /**
     * i2 becomes classId and i becomes changed. For example, (optIn, 0, 2) routes to
     * invokeDisclaimer with changed 0.
     */
    public OptInCellPartContent(CartOptIn cartOptIn, int i, int i2) {
        this.classId = i2;
        this.optIn = cartOptIn;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Header and disclaimer each come in two variants, at indices 0 and 1 and at indices 2 and
        // 3.
        switch (i) {
            case 0:
                return OptInCellKt.invokeHeaderUpdate(this.optIn, this.changed, composer, intValue);
            case 1:
                return OptInCellKt.invokeHeader(this.optIn, this.changed, composer, intValue);
            case 2:
                return OptInCellKt.invokeDisclaimer(this.optIn, this.changed, composer, intValue);
            case 3:
                return OptInCellKt.invokeDisclaimerUpdate(this.optIn, this.changed, composer, intValue);
            // Index 4, any larger value and any negative value all reach invokeItemImage.
            default:
                return OptInCellKt.invokeItemImage(this.optIn, this.changed, composer, intValue);
        }
    }
}

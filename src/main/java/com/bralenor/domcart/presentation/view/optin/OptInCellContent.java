/*
 * Captures a CartOptIn, a single-argument onChange callback and an int, then on a Composer-and-int
 * call passes them to one of three OptInCellKt control-option functions. The constructor's last
 * int selects which function.
 */
package com.bralenor.domcart.presentation.view.optin;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.domain.models.cart.CartOptIn;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptInCellContent implements Function2 {
    public final CartOptIn optIn;
    public final Function1 onChange;
    public final int changed;
    // Selects which composable this shared lambda forwards to
    public final int classId;

    /**
     * i is stored as changed and i2 as classId. For example, (optIn, cb, 3, 1) calls
     * invokeControlOption with changed 3.
     */
    public OptInCellContent(CartOptIn cartOptIn, Function1 oneArgFunction, int i, int i2) {
        this.classId = i2;
        this.optIn = cartOptIn;
        this.onChange = oneArgFunction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Index 0 goes to the update variant and 1 to the plain one. Every other value, including
        // negatives, goes to invokeControlOptionRefresh.
        switch (i) {
            case 0:
                return OptInCellKt.invokeControlOptionUpdate(this.optIn, this.onChange, this.changed, composer, intValue);
            case 1:
                return OptInCellKt.invokeControlOption(this.optIn, this.onChange, this.changed, composer, intValue);
            default:
                return OptInCellKt.invokeControlOptionRefresh(this.optIn, this.onChange, this.changed, composer, intValue);
        }
    }
}

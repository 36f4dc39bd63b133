/*
 * Adapts three different handlers, each taking two strings, a callback and one argument, to
 * Kotlin's one-argument function interface. No `kind` parameter is taken: the constructor a caller
 * picks sets it, based on where the callback appears in the argument list. Each branch casts the
 * incoming argument to the type its handler needs.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.k0;
import androidx.compose.ui.semantics.c0;

import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsViewKt;
import com.bralenor.domsettings.presentation.view.SettingsViewKt;

import kotlin.jvm.functions.Function1;

public final class ProductUpsellInputLambda implements Function1 {
    // Selects which handler this lambda forwards to; fixed by the constructor used.
    public final int kind;
    public final String firstText;
    public final String secondText;
    public final Function1 callback;

    /**
     * Callback last gives kind 1: the argument is read as a Boolean for the order-timing handler.
     */
    public ProductUpsellInputLambda(String firstText, String secondText, Function1 callback) {
        this.kind = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.callback = callback;
    }

    /**
     * Callback in the middle gives kind 2, which is handled by the default branch.
     */
    public ProductUpsellInputLambda(String firstText, Function1 callback, String secondText) {
        this.kind = 2;
        this.firstText = firstText;
        this.callback = callback;
        this.secondText = secondText;
    }

    /**
     * Callback first gives kind 0, the bottom-sheet disposable handler.
     */
    public ProductUpsellInputLambda(Function1 callback, String firstText, String secondText) {
        this.kind = 0;
        this.callback = callback;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return WaterfallUpsellViewKt.invokeBottomSheetDisposable(this.callback, this.firstText, this.secondText, (k0) argument);
            case 1:
                // A null argument throws NullPointerException while unboxing, and a non-Boolean
                // one throws ClassCastException.
                boolean booleanValue = ((Boolean) argument).booleanValue();
                return OrderSettingsDetailsViewKt.onOrderTimingChanged(this.firstText, this.secondText, this.callback, booleanValue);
            // Only kind 2 reaches this branch, because the constructors set `kind` to 0, 1 or 2
            // and nothing else.
            default:
                return SettingsViewKt.applyClearAndSetSemantics(this.firstText, this.callback, this.secondText, (c0) argument);
        }
    }
}

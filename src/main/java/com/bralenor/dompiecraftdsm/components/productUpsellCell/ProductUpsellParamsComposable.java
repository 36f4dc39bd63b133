/*
 * Stores every argument of an upsell content composable: a modifier, two booleans, three strings,
 * a click callback and two int flag words. It replays them to restartContentComposable of the
 * original cell (kind 0) or the V2 cell (any other kind). As a (Composer, Integer) function it
 * matches the shape Compose uses to re-run a composable, so the same call can be repeated with
 * identical stored inputs.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductUpsellParamsComposable implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final s modifier;
    public final boolean visible;
    public final boolean highlighted;
    public final String title;
    public final String subtitle;
    public final String price;
    public final Function0 onClick;
    /**
     * This is the captured value; the target also receives the Integer given to invoke as a
     * separate later argument, and the two must not be confused.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Several parameters share a type: visible and highlighted are boolean; title, subtitle and
     * price are String; and changedFlags, defaultFlags and kind are int. A transposed pair
     * compiles but passes the wrong value.
     */
    public ProductUpsellParamsComposable(s modifier, boolean visible, boolean highlighted, String title, String subtitle, String price, Function0 onClick, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.visible = visible;
        this.highlighted = highlighted;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer currentComposer = (Composer) composer;
                int changedValue = (Integer) changed;
                return ProductUpsellCellKt.restartContentComposable(this.modifier, this.visible, this.highlighted, this.title, this.subtitle, this.price, this.onClick, this.changedFlags, this.defaultFlags, currentComposer, changedValue);
            default:
                // This branch casts inline instead of through locals but is otherwise the same
                // call, so both branches fail the same way on a null or wrongly typed argument.
                return ProductUpsellCellV2Kt.restartContentComposable(this.modifier, this.visible, this.highlighted, this.title, this.subtitle, this.price, this.onClick, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
        }
    }
}

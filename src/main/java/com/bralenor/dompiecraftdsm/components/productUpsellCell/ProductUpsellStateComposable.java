/*
 * Captures a modifier, an upsell cell's data, state and action, and two ints, then replays them to
 * restartCellComposable of the original upsell cell for kind 0 or the V2 cell for any other kind.
 * As a (Composer, Integer) function it matches the shape Compose uses to re-run a composable with
 * the same inputs.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;

import kotlin.jvm.functions.Function2;

public final class ProductUpsellStateComposable implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final s modifier;
    public final ProductUpsellCellData data;
    public final ProductUpsellCellState state;
    public final ProductUpsellCellAction action;
    public final int index;
    public final int count;

    /**
     * index, count and kind are three adjacent ints, so a swap among them compiles but passes
     * wrong values or picks the wrong cell version.
     */
    public ProductUpsellStateComposable(s modifier, ProductUpsellCellData data, ProductUpsellCellState state, ProductUpsellCellAction action, int index, int count, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.state = state;
        this.action = action;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer currentComposer = (Composer) composer;
                int changedFlags = (Integer) changed;
                return ProductUpsellCellKt.restartCellComposable(this.modifier, this.data, this.state, this.action, this.index, this.count, currentComposer, changedFlags);
            default:
                return ProductUpsellCellV2Kt.restartCellComposable(this.modifier, this.data, this.state, this.action, this.index, this.count, (Composer) composer, (Integer) changed);
        }
    }
}

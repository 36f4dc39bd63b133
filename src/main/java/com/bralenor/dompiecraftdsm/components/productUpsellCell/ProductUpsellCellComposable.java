/*
 * Re-runs one of four upsell data composables with the captured data and int. Kinds 0 and 1 reach
 * the first and second of the original upsell cell; kind 2 and every other kind reach the first
 * and second of the V2 cell. It has the (Composer, Integer) shape of a Compose restart function
 * and returns whatever the target returns.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ProductUpsellCellComposable implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ProductUpsellCellData data;
    public final int src;

    /**
     * src and kind are adjacent ints, so swapping them compiles but changes both the forwarded
     * value and the target.
     */
    public ProductUpsellCellComposable(ProductUpsellCellData data, int src, int kind) {
        this.kind = kind;
        this.data = data;
        this.src = src;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        int changedFlags = (Integer) changed;
        ProductUpsellCellData cellData = this.data;
        int source = this.src;
        switch (this.kind) {
            case 0:
                return ProductUpsellCellKt.restartFirstDataComposable(cellData, source, currentComposer, changedFlags);
            case 1:
                return ProductUpsellCellKt.restartSecondDataComposable(cellData, source, currentComposer, changedFlags);
            case 2:
                return ProductUpsellCellV2Kt.restartFirstDataComposable(cellData, source, currentComposer, changedFlags);
            default:
                return ProductUpsellCellV2Kt.restartSecondDataComposable(cellData, source, currentComposer, changedFlags);
        }
    }
}

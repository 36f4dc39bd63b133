/*
 * Adapts a ProductCellData into a (Composer, Integer) Kotlin function, the shape Compose uses to
 * re-run a composable. Kind 0 calls restartFirstDataComposable, and every other kind calls
 * restartSecondDataComposable.
 */
package com.bralenor.dompiecraftdsm.components.productCell;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ProductCellDataComposable implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ProductCellData data;

    public ProductCellDataComposable(ProductCellData data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts run before the switch, so they apply to both branches, and a null changed
        // value fails on unboxing whatever the kind.
        Composer currentComposer = (Composer) composer;
        int changedFlags = (Integer) changed;
        ProductCellData cellData = this.data;
        switch (this.kind) {
            case 0:
                return ProductCellKt.restartFirstDataComposable(cellData, currentComposer, changedFlags);
            default:
                return ProductCellKt.restartSecondDataComposable(cellData, currentComposer, changedFlags);
        }
    }
}

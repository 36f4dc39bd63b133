/*
 * Passes an upsell cell's data, a b1 holder, its state and its action to the cell content of
 * either the original upsell cell (kind 0) or the V2 cell (any other kind). It is shaped as a
 * three-argument Kotlin function taking a layout scope, the Composer and the changed flags. Both
 * versions receive the same arguments in the same order, so the two cells share this one adapter.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function3;

public final class ProductUpsellBoxLambda implements Function3 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ProductUpsellCellData data;
    /**
     * Handed unchanged to the content function; this class neither reads nor writes it.
     */
    public final b1 box;
    public final ProductUpsellCellState state;
    public final ProductUpsellCellAction action;

    public ProductUpsellBoxLambda(ProductUpsellCellData data, b1 box, ProductUpsellCellState state, ProductUpsellCellAction action, int kind) {
        this.kind = kind;
        this.data = data;
        this.box = box;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // All fields are read and all casts done before the switch, so a wrong argument type fails
        // the same way whatever the kind.
        int currentKind = this.kind;
        b0 layoutScope = (b0) scope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = (Integer) changed;
        ProductUpsellCellData cellData = this.data;
        b1 stateBox = this.box;
        ProductUpsellCellState cellState = this.state;
        ProductUpsellCellAction cellAction = this.action;
        switch (currentKind) {
            case 0:
                return ProductUpsellCellKt.cellContent(cellData, stateBox, cellState, cellAction, layoutScope, currentComposer, changedFlags);
            default:
                return ProductUpsellCellV2Kt.cellContent(cellData, stateBox, cellState, cellAction, layoutScope, currentComposer, changedFlags);
        }
    }
}

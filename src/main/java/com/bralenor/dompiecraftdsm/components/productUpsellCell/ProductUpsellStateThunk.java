/*
 * Bundles a b1 holder, an upsell action and its data into a no-argument callback. Invoking it
 * calls actionCallback of the original upsell cell for kind 0 or of the V2 cell for every other
 * kind, passing the holder, action and data in that order and returning the result.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell;

import androidx.compose.runtime.b1;

import kotlin.jvm.functions.Function0;

public final class ProductUpsellStateThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final b1 box;
    public final ProductUpsellCellAction action;
    public final ProductUpsellCellData data;

    /**
     * The constructor order (box, action, data) matches the order in which the callbacks take
     * these values, with kind appended last.
     */
    public ProductUpsellStateThunk(b1 box, ProductUpsellCellAction action, ProductUpsellCellData data, int kind) {
        this.kind = kind;
        this.box = box;
        this.action = action;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        b1 stateBox;
        ProductUpsellCellAction cellAction;
        ProductUpsellCellData cellData;
        switch (this.kind) {
            case 0:
                stateBox = this.box;
                cellAction = this.action;
                cellData = this.data;
                return ProductUpsellCellKt.actionCallback(stateBox, cellAction, cellData);
            // Any kind other than 0 takes this branch, so an unexpected value runs the V2 callback
            // rather than failing.
            default:
                stateBox = this.box;
                cellAction = this.action;
                cellData = this.data;
                return ProductUpsellCellV2Kt.actionCallback(stateBox, cellAction, cellData);
        }
    }
}

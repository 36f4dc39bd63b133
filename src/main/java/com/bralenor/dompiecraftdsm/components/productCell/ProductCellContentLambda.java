/*
 * Binds a ProductCellData and an index into a three-argument Kotlin function that content code
 * calls with a value, the Composer and the changed flags. Which constructor built the instance
 * decides whether the value is treated as a layout scope (b0) or as a String text item.
 */
package com.bralenor.dompiecraftdsm.components.productCell;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ProductCellContentLambda implements Function3 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final int index;
    public final ProductCellData data;

    /**
     * The two constructors differ only in parameter order: (int, data) sets kind 1, the text-item
     * path, while (data, int) sets kind 0, the scope path. Swapping the arguments at a call site
     * compiles but silently changes which content is drawn.
     */
    public ProductCellContentLambda(int index, ProductCellData data) {
        this.kind = 1;
        this.index = index;
        this.data = data;
    }

    public ProductCellContentLambda(ProductCellData data, int index) {
        this.kind = 0;
        this.data = data;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value, Object composer, Object changed) {
        ProductCellData cellData;
        Composer currentComposer;
        int changedFlags;
        switch (this.kind) {
            case 0:
                b0 scope = (b0) value;
                cellData = this.data;
                currentComposer = (Composer) composer;
                // Unboxing throws NullPointerException if changed is null, and each cast throws
                // ClassCastException if its argument has another type.
                changedFlags = (Integer) changed;
                return ProductCellKt.cellDataContent(cellData, this.index, scope, currentComposer, changedFlags);
            default:
                String text = (String) value;
                cellData = this.data;
                currentComposer = (Composer) composer;
                changedFlags = (Integer) changed;
                // textItemContent takes the index before the data, the reverse of cellDataContent
                // in the other branch.
                return ProductCellKt.textItemContent(this.index, cellData, text, currentComposer, changedFlags);
        }
    }
}

/*
 * Captures a cell's state, a boolean flag, an int, an action and data, then hands them, together
 * with a j0 animation scope, the Composer and the changed flags, to one of two ProductCellKt
 * animated-content functions. Both targets receive the captured values in the same order, so kind
 * alone decides the path.
 */
package com.bralenor.dompiecraftdsm.components.productCell;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ProductCellStateLambda implements Function3 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final boolean field;
    public final ProductCellState state;
    public final int area;
    public final ProductCellAction action;
    public final ProductCellData data;

    /**
     * Both constructors take the same five values, and only the position of area, action and data
     * differs. (state, boolean, int, action, data) sets kind 0 for firstAnimatedContent; (state,
     * boolean, data, action, int) sets kind 1 for secondAnimatedContent.
     */
    public ProductCellStateLambda(ProductCellState state, boolean field, int area, ProductCellAction action, ProductCellData data) {
        this.kind = 0;
        this.state = state;
        this.field = field;
        this.area = area;
        this.action = action;
        this.data = data;
    }

    public ProductCellStateLambda(ProductCellState state, boolean field, ProductCellData data, ProductCellAction action, int area) {
        this.kind = 1;
        this.state = state;
        this.field = field;
        this.data = data;
        this.action = action;
        this.area = area;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // The scope and composer casts throw ClassCastException if the caller passes other
                // types.
                return ProductCellKt.firstAnimatedContent(this.state, this.field, this.area, this.action, this.data, (j0) scope, (Composer) composer, (Integer) changed);
            default:
                return ProductCellKt.secondAnimatedContent(this.state, this.field, this.area, this.action, this.data, (j0) scope, (Composer) composer, (Integer) changed);
        }
    }
}

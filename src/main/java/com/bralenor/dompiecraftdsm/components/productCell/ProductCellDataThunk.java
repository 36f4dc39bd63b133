/*
 * Holds a ProductCellAction and a ProductCellData as a no-argument callback. Invoking it passes
 * both values to the first ProductCellKt callback for kind 0, or to the second for every other
 * kind.
 */
package com.bralenor.dompiecraftdsm.components.productCell;

import kotlin.jvm.functions.Function0;

public final class ProductCellDataThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ProductCellAction action;
    public final ProductCellData data;

    /**
     * Here kind is passed explicitly as the last argument, whereas ProductCellContentLambda sets
     * it by constructor choice.
     */
    public ProductCellDataThunk(ProductCellAction action, ProductCellData data, int kind) {
        this.kind = kind;
        this.action = action;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProductCellKt.firstActionWithDataCallback(this.action, this.data);
            default:
                return ProductCellKt.secondActionWithDataCallback(this.action, this.data);
        }
    }
}

/*
 * Wraps a ProductCellAction as a no-argument Kotlin function, so a caller can hold it as a
 * callback and later run one of four ProductCellKt action callbacks chosen by kind. The value that
 * callback returns is passed back unchanged.
 */
package com.bralenor.dompiecraftdsm.components.productCell;

import kotlin.jvm.functions.Function0;

public final class ProductCellActionThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ProductCellAction action;

    /**
     * Argument order is (action, kind), the reverse of the field order.
     */
    public ProductCellActionThunk(ProductCellAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProductCellKt.firstActionCallback(this.action);
            case 1:
                return ProductCellKt.secondActionCallback(this.action);
            case 2:
                return ProductCellKt.thirdActionCallback(this.action);
            // Any kind other than 0, 1 or 2, including negative values, reaches the fourth
            // callback, so a bad kind is never rejected.
            default:
                return ProductCellKt.fourthActionCallback(this.action);
        }
    }
}

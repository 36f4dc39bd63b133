/*
 * Packages the data, action, scope and state that an upsell sheet's content needs into a Function2
 * whose invoke adds the Composer and int. kind selects either the ProductUpsellKt body (0) or the
 * ProductUpsellV2Kt one (1).
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Kt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.c0;

public final class ProductUpsellSectionLambda implements Function2
{
    public final ProductUpsellData data;
    public final ProductUpsellAction action;
    public final c0 scope;
    public final b1 state;
    // Which of the grouped lambda bodies invoke() runs; fixed by the constructor used.
    public final int kind;

    /**
     * kind is not a parameter. Java picks the constructor at compile time by the static types of
     * the second and fourth arguments, and the order action, c0, b1 gives kind 0.
     */
    public ProductUpsellSectionLambda(ProductUpsellData data, ProductUpsellAction action, c0 scope, b1 state) {
        this.kind = 0;
        this.data = data;
        this.action = action;
        this.scope = scope;
        this.state = state;
    }

    /**
     * b1 before c0, with action last, gives kind 1. Both constructors fill the same four fields,
     * and invoke passes them as data, state, scope, action whichever constructor was used.
     */
    public ProductUpsellSectionLambda(ProductUpsellData data, b1 state, c0 scope, ProductUpsellAction action) {
        this.kind = 1;
        this.data = data;
        this.state = state;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                return ProductUpsellKt.productUpsellEntry$lambda$4(data, state, scope, action, (Composer)arg1, ((Number)arg2).intValue());
            }
            default: {
                return ProductUpsellV2Kt.renderProductUpsellSheetContent(data, state, scope, action, (Composer)arg1, ((Number)arg2).intValue());
            }
        }
    }
}

/*
 * Wraps three composable bodies that render a product upsell entry from the captured data, action
 * and index. Under Function2, the Composer and int given to invoke are the only inputs that vary
 * per call. kind 0 uses ProductUpsellKt; the other kinds use ProductUpsellV2Kt.
 */
package com.bralenor.domcommons.presentation.productUpsell;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Kt;

import kotlin.jvm.functions.Function2;

public final class ProductUpsellItemLambda implements Function2
{
    public final ProductUpsellData data;
    public final ProductUpsellAction action;
    public final int index;
    // Which of the grouped lambda bodies invoke() runs.
    public final int kind;

    public ProductUpsellItemLambda(ProductUpsellData data, ProductUpsellAction action, int index, int kind) {
        this.kind = kind;
        this.data = data;
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only 0 and 1 are matched, so 2 or any other value reaches renderProductUpsellV2.
        switch (kind) {
            case 0: {
                return ProductUpsellKt.productUpsellEntry(data, action, index, (Composer)arg1, ((Number)arg2).intValue());
            }
            case 1: {
                return ProductUpsellV2Kt.rerenderProductUpsell(data, action, index, (Composer)arg1, ((Number)arg2).intValue());
            }
            default: {
                return ProductUpsellV2Kt.renderProductUpsellV2(data, action, index, (Composer)arg1, ((Number)arg2).intValue());
            }
        }
    }
}

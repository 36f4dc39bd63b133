/*
 * Wraps two single-argument callbacks in one Function1 class. invoke casts its argument to c0 and
 * passes it, with the captured header data, to one of two static functions in
 * ProductBuilderHeaderSectionKt, chosen by variant.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.productBuilderHeaderSection;

import androidx.compose.ui.semantics.c0;

import kotlin.jvm.functions.Function1;

public final class ProductBuilderHeaderSectionLambda implements Function1 {
    // Selects which lambda body invoke() runs
    public final int variant;

    public final ProductBuilderHeaderData headerData;

    public ProductBuilderHeaderSectionLambda(ProductBuilderHeaderData headerData, int variant) {
        this.variant = variant;
        this.headerData = headerData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 picks the description function; every other value, negative ones included, runs
        // the title function.
        switch (this.variant) {
            case 0:
                return ProductBuilderHeaderSectionKt.setDescriptionSemantics$lambda$0(this.headerData, (c0) obj);
            default:
                return ProductBuilderHeaderSectionKt.setTitleSemantics$lambda$1(this.headerData, (c0) obj);
        }
    }
}

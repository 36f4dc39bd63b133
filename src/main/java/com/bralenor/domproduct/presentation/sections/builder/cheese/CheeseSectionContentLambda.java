/*
 * Binds cheese-section data, a view action and an index into a two-argument function taking a
 * Composer and a boxed Integer. Variant 0 calls BuilderCheeseSectionKt.showBuilderCheeseSection
 * and any other variant calls showBuilderToppingsSelectorList, with the same five arguments in the
 * same order.
 */
package com.bralenor.domproduct.presentation.sections.builder.cheese;

import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseSectionData;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class CheeseSectionContentLambda implements Function2 {
    // Picks the function body that invoke() runs.
    public final int variant;
    public final int index;
    public final BuilderCheeseSectionData uiData;
    public final BuilderCheeseViewAction viewAction;

    /**
     * index is an int placed just before variant, so swapping the two at a call site compiles and
     * changes which handler runs.
     */
    public CheeseSectionContentLambda(BuilderCheeseSectionData builderCheeseSectionData, BuilderCheeseViewAction builderCheeseViewAction, int index, int variant) {
        this.variant = variant;
        this.uiData = builderCheeseSectionData;
        this.viewAction = builderCheeseViewAction;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Integer is unboxed after the Composer cast, so a null second argument throws
                // NullPointerException before the handler runs.
                return BuilderCheeseSectionKt.showBuilderCheeseSection(this.uiData, this.viewAction, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BuilderCheeseSectionKt.showBuilderToppingsSelectorList(this.uiData, this.viewAction, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

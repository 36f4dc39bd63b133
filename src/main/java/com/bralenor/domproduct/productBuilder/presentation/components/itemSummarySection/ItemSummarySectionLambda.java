/*
 * Turns an ItemSummaryUIModel into a Function3 that renders either an animated or a plain item
 * summary. invoke casts its three arguments once, before choosing, so both branches receive the
 * same j0, p and unboxed int along with the captured model.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.itemSummarySection;

import androidx.compose.animation.j0;
import androidx.compose.runtime.p;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ItemSummaryUIModel;

import kotlin.jvm.functions.Function3;

public final class ItemSummarySectionLambda implements Function3 {

    /**
     * 0 selects the animated content; any other value selects the plain content.
     */
    public final int id;

    public final ItemSummaryUIModel model;

    public ItemSummarySectionLambda(
            ItemSummaryUIModel model,
            int id
    ) {
        this.id = id;
        this.model = model;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int id = this.id;
        j0 animationScope = (j0) scope;
        p composer2 = (p) composer;
        // The casts run before the switch, so a null or non-Integer third argument fails here
        // whichever id is set.
        int intValue = (Integer) changed;
        switch (id) {
            case 0:
                return ItemSummarySectionKt.animatedItemSummaryContent(model, animationScope, composer2, intValue);
            default:
                return ItemSummarySectionKt.itemSummaryContent(model, animationScope, composer2, intValue);
        }
    }
}

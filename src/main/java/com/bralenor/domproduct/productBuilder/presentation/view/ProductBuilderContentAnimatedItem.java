/*
 * Routes a three-argument call to one of two crust seasoning functions in ProductBuilderContentKt,
 * each given the captured UI model, event callback and two states. The first argument's type
 * depends on the variant. Variant 0 expects a LazyItemScope and calls crustSeasoningSectionItem,
 * while any other variant expects a j0 and calls crustSeasoningAnimatedContent. The Composer and
 * int follow in both.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import androidx.compose.animation.j0;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel;

import kotlin.jvm.functions.Function1;

// Crust seasoning content; variant 0 is the lazy list item, the other the animated content.
public final class ProductBuilderContentAnimatedItem implements kotlin.jvm.functions.Function3 {

    public final int variant;
    public final ProductBuilderUIModel uiModel;
    public final Function1 onEvent;
    /**
     * firstState and secondState reach both functions in this order, so swapping them at
     * construction swaps them for both targets.
     */
    public final b1 firstState;
    public final b1 secondState;

    public ProductBuilderContentAnimatedItem(ProductBuilderUIModel uiModel, Function1 onEvent, b1 firstState,
            b1 secondState, int variant) {
        this.variant = variant;
        this.uiModel = uiModel;
        this.onEvent = onEvent;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                {
                    LazyItemScope lazyColumn = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    // Unboxed, so a null third argument throws NullPointerException in either
                    // branch.
                    int i = (Integer) obj3;

                    return ProductBuilderContentKt.crustSeasoningSectionItem(
                        uiModel,
                        onEvent,
                        firstState,
                        secondState,
                        lazyColumn,
                        composer,
                        i);
                }
            default:
                {
                    // An instance built with a non-zero variant but handed a LazyItemScope fails
                    // this cast, so callers must match the variant to the receiver type.
                    j0 animatedContent = (j0) obj;
                    Composer composer = (Composer) obj2;
                    int i = (Integer) obj3;

                    return ProductBuilderContentKt.crustSeasoningAnimatedContent(
                        uiModel,
                        onEvent,
                        firstState,
                        secondState,
                        animatedContent,
                        composer,
                        i);
                }
        }
    }
}

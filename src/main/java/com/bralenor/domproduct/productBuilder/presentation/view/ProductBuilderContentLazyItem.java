/*
 * Provides lazy list item content for one of two sections, forwarding the item scope, Composer and
 * int from its Function3 call along with the captured UI model, event callback and state. Variant
 * 0 calls menuOptionsSectionItem; any other value calls baseSectionItem with identical arguments
 * in identical order.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel;

import kotlin.jvm.functions.Function1;

// Lazy list item content; variant selects the section that is rendered.
public final class ProductBuilderContentLazyItem implements kotlin.jvm.functions.Function3 {

    /**
     * Only 0 is tested, so every other number renders the base section.
     */
    public final int variant;
    public final ProductBuilderUIModel uiModel;
    public final Function1 onEvent;
    public final b1 state;

    public ProductBuilderContentLazyItem(ProductBuilderUIModel uiModel, Function1 onEvent, b1 state, int variant) {
        this.variant = variant;
        this.uiModel = uiModel;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                {
                    // The casts assume the call arrives as scope, composer, int; a null int throws
                    // NullPointerException on unboxing.
                    LazyItemScope lazyColumn = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int i = (Integer) obj3;

                    return ProductBuilderContentKt.menuOptionsSectionItem(
                        uiModel,
                        onEvent,
                        state,
                        lazyColumn,
                        composer,
                        i);
                }
            default:
                {
                    LazyItemScope lazyColumn = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int i = (Integer) obj3;

                    return ProductBuilderContentKt.baseSectionItem(
                        uiModel,
                        onEvent,
                        state,
                        lazyColumn,
                        composer,
                        i);
                }
        }
    }
}

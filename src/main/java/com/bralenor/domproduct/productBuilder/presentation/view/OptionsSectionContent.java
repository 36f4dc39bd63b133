/*
 * Supplies item content for a lazy list. The Function3 receives the item scope, the Composer and
 * an int, and forwards them with the captured spacing, options section, UI model, event callback
 * and state to one ProductBuilderContentKt section function. Variant 0 renders meat, 1 veggies, 2
 * add-on cheeses, 3 toppings, and any other value the included section. All five branches pass the
 * same captured values in the same order, so one OptionsSectionUIModel type serves every section
 * and only the target function differs.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.OptionsSectionUIModel;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel;

import kotlin.jvm.functions.Function1;

// Lazy list item for an options section; variant selects which section is rendered.
public final class OptionsSectionContent implements kotlin.jvm.functions.Function3 {

    /**
     * Chooses the section; values outside 0 to 3 fall through to includedSectionItem rather than
     * failing.
     */
    public final int variant;
    /**
     * Passed unchanged as the first argument of whichever section function runs.
     */
    public final float spacing;
    public final OptionsSectionUIModel optionsSection;
    public final ProductBuilderUIModel uiModel;
    public final Function1 onEvent;
    /**
     * The same instance is handed to the section function on every call, so any change it holds is
     * seen across recompositions of this item.
     */
    public final b1 state;

    public OptionsSectionContent(float spacing, OptionsSectionUIModel optionsSection, ProductBuilderUIModel uiModel,
            Function1 onEvent, b1 state, int variant) {
        this.variant = variant;
        this.spacing = spacing;
        this.optionsSection = optionsSection;
        this.uiModel = uiModel;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0:
                {
                    // The casts assume the arguments arrive as scope, composer, int; another order
                    // throws ClassCastException.
                    LazyItemScope lazyColumn = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    // Unboxed from Integer, so a null third argument throws NullPointerException
                    // before the section function runs.
                    int i = (Integer) obj3;

                    return ProductBuilderContentKt.meatSectionItem(
                        spacing,
                        optionsSection,
                        uiModel,
                        onEvent,
                        state,
                        lazyColumn,
                        composer,
                        i);
                }
            // Same argument handling as variant 0; only the target section function differs, as in
            // the cases below.
            case 1:
                {
                    LazyItemScope lazyColumn = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int i = (Integer) obj3;

                    return ProductBuilderContentKt.veggiesSectionItem(
                        spacing,
                        optionsSection,
                        uiModel,
                        onEvent,
                        state,
                        lazyColumn,
                        composer,
                        i);
                }
            case 2:
                {
                    LazyItemScope lazyColumn = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int i = (Integer) obj3;

                    return ProductBuilderContentKt.addOnCheesesSectionItem(
                        spacing,
                        optionsSection,
                        uiModel,
                        onEvent,
                        state,
                        lazyColumn,
                        composer,
                        i);
                }
            case 3:
                {
                    LazyItemScope lazyColumn = (LazyItemScope) obj;
                    Composer composer = (Composer) obj2;
                    int i = (Integer) obj3;

                    return ProductBuilderContentKt.toppingsSectionItem(
                        spacing,
                        optionsSection,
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

                    return ProductBuilderContentKt.includedSectionItem(
                        spacing,
                        optionsSection,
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

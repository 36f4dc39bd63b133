/*
 * Maps a variant number to one of fourteen ProductBuilderContentKt focus functions, each called
 * with the single captured state, and returns the result. Variants 0 through 12 each name a
 * section, and any other value, negatives included, selects focusBaseSection.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import androidx.compose.runtime.b1;

// Callback over a shared state; variant selects which section it applies to.
public final class ProductBuilderContentStateGetter implements kotlin.jvm.functions.Function0 {

    public final int variant;
    /**
     * The same state is passed to every focus function, so instances built with different variants
     * but one state all act on it.
     */
    public final b1 state;

    public ProductBuilderContentStateGetter(b1 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ProductBuilderContentKt.focusToppingsSection(state);
            case 1:
                return ProductBuilderContentKt.focusMeatSection(state);
            case 2:
                return ProductBuilderContentKt.focusSidesSection(state);
            case 3:
                return ProductBuilderContentKt.focusVeggiesSection(state);
            case 4:
                return ProductBuilderContentKt.focusCrustSeasoningSection(state);
            case 5:
                return ProductBuilderContentKt.focusCookingInstructionsSection(state);
            case 6:
                return ProductBuilderContentKt.focusSauceSection(state);
            case 7:
                return ProductBuilderContentKt.focusCheeseSection(state);
            case 8:
                return ProductBuilderContentKt.focusAddOnCheesesSection(state);
            case 9:
                return ProductBuilderContentKt.focusQuantitySection(state);
            case 10:
                return ProductBuilderContentKt.focusIncludedSection(state);
            case 11:
                return ProductBuilderContentKt.focusMenuOptionsSection(state);
            case 12:
                return ProductBuilderContentKt.focusSizeSection(state);
            // Catches everything outside 0 to 12, so a wrong variant lands on the base section
            // rather than failing.
            default:
                return ProductBuilderContentKt.focusBaseSection(state);
        }
    }
}

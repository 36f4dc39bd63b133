/*
 * Adapts a two-String callback into onSideOptionSelected (variant 0), onCookingInstructionChanged
 * (1) or onMenuOptionsClicked (other values). Each is called with both strings in the order
 * received and then the captured event callback.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import kotlin.jvm.functions.Function1;

// Two-string event callback; variant selects the handler that runs.
public final class ProductBuilderContentPairHandler implements kotlin.jvm.functions.Function2 {

    public final int variant;
    public final Function1 onEvent;

    public ProductBuilderContentPairHandler(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Casts run before the switch, so a non-String argument throws ClassCastException before
        // any handler is chosen.
        String first = (String) obj;
        String second = (String) obj2;
        switch (variant) {
            case 0:
                return ProductBuilderContentKt.onSideOptionSelected(
                    first,
                    second,
                    onEvent);
            case 1:
                return ProductBuilderContentKt.onCookingInstructionChanged(
                    first,
                    second,
                    onEvent);
            default:
                return ProductBuilderContentKt.onMenuOptionsClicked(
                    first,
                    second,
                    onEvent);
        }
    }
}

/*
 * Turns a click into one of two ProductBuilderContentKt calls on the captured event callback:
 * variant 0 calls hideAddMoreToppings, and any other value calls onUpsellDismissed.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import kotlin.jvm.functions.Function1;

// Click callback; variant selects the handler that runs.
public final class ProductBuilderContentClickHandler implements kotlin.jvm.functions.Function0 {

    /**
     * Only 0 is tested; every other value reaches the default branch.
     */
    public final int variant;
    public final Function1 onEvent;

    public ProductBuilderContentClickHandler(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ProductBuilderContentKt.hideAddMoreToppings(onEvent);
            default:
                return ProductBuilderContentKt.onUpsellDismissed(onEvent);
        }
    }
}

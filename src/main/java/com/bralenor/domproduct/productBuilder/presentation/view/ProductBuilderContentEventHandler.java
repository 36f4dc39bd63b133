/*
 * Adapts a single-argument UI callback into one of twelve ProductBuilderContentKt handlers, each
 * given the captured event callback. The argument's expected type depends on the variant: Boolean
 * for variant 1, Integer for variant 8, List for any value outside 0 to 10, and String for every
 * other case. Argument order also varies. The String and List handlers take the argument before
 * onEvent, while the Boolean and Integer handlers take onEvent first.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Single-argument event callback; variant selects the handler that runs.
public final class ProductBuilderContentEventHandler implements Function1 {

    /**
     * Fixed at construction; it fixes both which handler runs and what type the argument must
     * have.
     */
    public final int variant;
    public final Function1 onEvent;

    public ProductBuilderContentEventHandler(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    Function1 onEvent = this.onEvent;
                    // A String argument may be null; the cast passes it through and the handler
                    // receives null.
                    return ProductBuilderContentKt.onCheeseNotifyClick((String) obj, onEvent);
                }
            case 1:
                {
                    // Unboxed, so a null argument throws NullPointerException here rather than
                    // reaching the handler.
                    boolean isExpanded = (Boolean) obj;
                    return ProductBuilderContentKt.onCookingInstructionExpandToggled(this.onEvent, isExpanded);
                }
            case 2:
                {
                    Function1 onEvent = this.onEvent;
                    return ProductBuilderContentKt.onToppingsNotifyClick((String) obj, onEvent);
                }
            case 3:
                {
                    Function1 onEvent = this.onEvent;
                    return ProductBuilderContentKt.onIncludedNotifyClick((String) obj, onEvent);
                }
            case 4:
                {
                    Function1 onEvent = this.onEvent;
                    return ProductBuilderContentKt.onAddOnCheeseNotifyClick((String) obj, onEvent);
                }
            case 5:
                {
                    Function1 onEvent = this.onEvent;
                    return ProductBuilderContentKt.onVeggieNotifyClick((String) obj, onEvent);
                }
            case 6:
                {
                    Function1 onEvent = this.onEvent;
                    return ProductBuilderContentKt.onSectionItemSelected((String) obj, onEvent);
                }
            case 7:
                {
                    Function1 onEvent = this.onEvent;
                    return ProductBuilderContentKt.onMeatNotifyClick((String) obj, onEvent);
                }
            case 8:
                {
                    // A non-Integer argument throws ClassCastException and a null one throws
                    // NullPointerException on unboxing.
                    int newQuantity = (Integer) obj;
                    return ProductBuilderContentKt.onQuantityChanged(this.onEvent, newQuantity);
                }
            case 9:
                {
                    Function1 onEvent = this.onEvent;
                    return ProductBuilderContentKt.onSizeSelected((String) obj, onEvent);
                }
            case 10:
                {
                    Function1 onEvent = this.onEvent;
                    return ProductBuilderContentKt.onBaseChanged((String) obj, onEvent);
                }
            default:
                {
                    Function1 onEvent = this.onEvent;
                    // Raw List cast: element types are not checked by this cast.
                    return ProductBuilderContentKt.onConfirmToppings((List) obj, onEvent);
                }
        }
    }
}

/*
 * Adapts a four-String callback into one of seven option-selected handlers in
 * ProductBuilderContentKt, passing the captured event callback first and then the four strings in
 * the order received. Variants 0 to 5 select toppings, meat, cheese, add-on cheese, veggie and
 * crust seasoning; any other value selects the included section. The arguments are read by
 * position as option id, section id, option name and option description, so a caller supplying
 * them in another order passes them on mismatched with no check.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import kotlin.jvm.functions.Function1;

// Option selection callback; variant selects the section whose handler runs.
public final class ProductBuilderContentStringHandler implements kotlin.jvm.functions.Function4 {

    public final int variant;
    public final Function1 onEvent;

    public ProductBuilderContentStringHandler(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int variant = this.variant;
        // All four casts run before the switch, so a non-String argument throws ClassCastException
        // whatever the variant; null values pass through unchanged.
        String selectedOptionId = (String) obj;
        String sectionId = (String) obj2;
        String selectedOptionName = (String) obj3;
        String selectedOptionDescription = (String) obj4;
        switch (variant) {
            case 0:
                return ProductBuilderContentKt.onToppingsOptionSelected(
                    onEvent,
                    selectedOptionId,
                    sectionId,
                    selectedOptionName,
                    selectedOptionDescription);
            case 1:
                return ProductBuilderContentKt.onMeatOptionSelected(
                    onEvent,
                    selectedOptionId,
                    sectionId,
                    selectedOptionName,
                    selectedOptionDescription);
            case 2:
                return ProductBuilderContentKt.onCheeseOptionSelected(
                    onEvent,
                    selectedOptionId,
                    sectionId,
                    selectedOptionName,
                    selectedOptionDescription);
            case 3:
                return ProductBuilderContentKt.onAddOnCheeseOptionSelected(
                    onEvent,
                    selectedOptionId,
                    sectionId,
                    selectedOptionName,
                    selectedOptionDescription);
            case 4:
                return ProductBuilderContentKt.onVeggieOptionSelected(
                    onEvent,
                    selectedOptionId,
                    sectionId,
                    selectedOptionName,
                    selectedOptionDescription);
            case 5:
                return ProductBuilderContentKt.onCrustSeasoningOptionSelected(
                    onEvent,
                    selectedOptionId,
                    sectionId,
                    selectedOptionName,
                    selectedOptionDescription);
            // Also covers negative and out-of-range variants.
            default:
                return ProductBuilderContentKt.onIncludedOptionSelected(
                    onEvent,
                    selectedOptionId,
                    sectionId,
                    selectedOptionName,
                    selectedOptionDescription);
        }
    }
}

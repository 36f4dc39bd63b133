/*
 * Picks the portion choices a product builder offers and maps a base topping state to section data
 * for display. The state mapper turns absent portion and part lists into empty lists and combines
 * the visibility and checkbox flags.
 */
package com.bralenor.domproduct.presentation.data.builder.toppings

import com.bralenor.domproduct.domain.model.Options
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.presentation.extensions.isCheckboxEligibleSection
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState

fun ProductBuilder.getPortions(options: Options?, isDominoBuilderEnabled: Boolean):
        List<PortionOption>? {
    return if (isDominoBuilderEnabled) {
        // Follows the order of the first value's portion ids and drops ids with no matching
        // portion option: ids [a, x] with options [a, b] give [a]. Null options, no values or null
        // portions give null.
        options?.values?.firstOrNull()?.portions?.mapNotNull { portionId ->
            this.portionOptions?.firstOrNull { it.id == portionId }
        }
    } else {
        // With the flag off, every portion option of the builder is returned unfiltered.
        this.portionOptions
    }
}

/**
 * Converts [BuilderBaseToppingState] to the UI-ready [BuilderToppingsSectionData].
 *
 * @param forceVisible makes the section visible regardless of the state's own visibility.
 */
fun BuilderBaseToppingState.toBuilderToppingsSectionData(
    isIncludedSection: Boolean = false,
    forceVisible: Boolean = false,
): BuilderToppingsSectionData {
    // options is filled from available. The checkbox shows only when the state's flag is set and
    // isCheckboxEligibleSection passes.
    return BuilderToppingsSectionData(
        optionGroup = optionGroup,
        title = title,
        available = available,
        options = available,
        selectedOptions = selected,
        portions = portionOptions ?: emptyList(),
        parts = partOptions ?: emptyList(),
        addMoreToppings = addMoreToppings,
        shouldAllowEdit = shouldAllowEdit(),
        isVisible = forceVisible || isVisible,
        isCheckboxEnabledForPizzaBuilders = isCheckboxEnabledForPizzaBuilders && isCheckboxEligibleSection(),
        showToppingHelperText = showToppingHelperText,
    )
}

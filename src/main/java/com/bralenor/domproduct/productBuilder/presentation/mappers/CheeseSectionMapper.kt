/*
 * Builds the cheese section from the product builder's cheese option group and the user's current
 * cheese selection. When nothing is selected, it still supplies a default cheese built from the
 * first available value, and isSelected tells the UI whether that cheese is a real choice.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.CheeseSectionUIModel

internal class CheeseSectionMapper {

    /**
     * Takes the cheese's part and portion at index DEFAULT_PART_PORTION, which is 1 and so the
     * second entry. getOrNull gives null when the list has fewer than two entries.
     */
    private fun mapDefaultOptionCheese(cheese: Value): SelectedValueItem {
        return SelectedValueItem(
            value = cheese.value,
            part = cheese.parts?.getOrNull(DEFAULT_PART_PORTION),
            portion = cheese.portions?.getOrNull(DEFAULT_PART_PORTION)
        )
    }

    fun map(from: ProductBuilder): CheeseSectionUIModel? {
        val cheeseOption = from.options?.firstOrNull { it.id == ProductBuilderOptions.CHEESE.optionId }
        val cheeseOptions = cheeseOption?.values ?: emptyList()
        // Only the first value of the first cheese selection group is used, so a selection with
        // several cheeses maps to just one.
        val selectedValues = from.selectedOptions
            ?.firstOrNull { it.optionGroup == ProductBuilderOptions.CHEESE.optionId }
            ?.values?.firstOrNull()?.value

        // A selection alone never produces the section. With no available cheese values the result
        // is null even if a cheese is selected.
        return if (cheeseOptions.isNotEmpty()) {
            CheeseSectionUIModel(
                availableCheeses = cheeseOptions,
                isSelected = selectedValues != null,
                selectedCheese = selectedValues ?: mapDefaultOptionCheese(cheeseOptions.first()),
                additional = cheeseOption?.additional,
                hasParts = cheeseOption?.hasParts,
                hasPortions = cheeseOption?.hasPortions,
                type = cheeseOption?.type,
            )
        } else {
            null
        }
    }
}

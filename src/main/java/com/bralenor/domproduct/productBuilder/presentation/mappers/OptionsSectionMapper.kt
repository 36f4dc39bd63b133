/*
 * Builds one generic option section, such as meats or veggies, for the option group it is given.
 * It finds the available values by matching the group's optionId against the product's options,
 * and finds the selected values in the matching selected-options group.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.OptionsSectionUIModel

internal class OptionsSectionMapper {
    fun map(from: ProductBuilder, optionGroup: ProductBuilderOptions): OptionsSectionUIModel? {
        val selectedValues = mutableListOf<SelectedValueItem>()
        val groupValues = from.options?.firstOrNull { it.id == optionGroup.optionId }
        // Collects every non-null selected value of the first matching selection group, in order.
        // The list stays empty if the group has no selection.
        from.selectedOptions?.firstOrNull { it.optionGroup == optionGroup.optionId }
            ?.values
            ?.forEach { selectedValue -> selectedValue?.let { selectedValues.add(it.value) } }
        // Null when the group is absent or has no values. Any selections collected above are then
        // dropped.
        return if (groupValues?.values.isNullOrEmpty()) {
            null
        } else {
            OptionsSectionUIModel(
                title = groupValues?.label.orEmpty(),
                additional = groupValues?.additional,
                available = groupValues?.values.orEmpty(),
                selected = selectedValues.toList(),
                hasParts = groupValues?.hasParts,
                hasPortions = groupValues?.hasPortions
            )
        }
    }
}

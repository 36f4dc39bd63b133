/*
 * Builds the sauce section from the first option group whose id is in SAUCE_GROUP_OPTION_ID, along
 * with the sauces already selected in that kind of group.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.SauceSectionUIModel

internal class SauceSectionMapper {
    fun map(from: ProductBuilder): SauceSectionUIModel? {
        // Only the first matching group is used if several sauce groups exist.
        val data = from.options?.firstOrNull {
            it.id in ProductBuilderOptions.SAUCE_GROUP_OPTION_ID
        }
        // Null entries and null values are dropped, and the result stays null when no sauce group
        // has been selected.
        val selected = from
            .selectedOptions
            ?.firstOrNull { it.optionGroup in ProductBuilderOptions.SAUCE_GROUP_OPTION_ID }
            ?.values
            ?.mapNotNull { it?.value }
        val sauceValues = data?.values
        // The section is hidden (null) when there is no sauce group or the group has no values.
        return if (data == null || sauceValues.isNullOrEmpty()) {
            null
        } else {
            SauceSectionUIModel(
                title = data.label.orEmpty(),
                optionGroup = ProductBuilderOptions.valueOf(data.id.orEmpty()),
                availableSauces = sauceValues,
                additional = data.additional,
                type = data.type,
                selectedSauces = selected,
                hasParts = data.hasParts,
                hasPortions = data.hasPortions
            )
        }
    }
}

/*
 * Turns each item summary entry of the product builder into a UI row. Each row's side option is
 * delegated to the injected side option mapper, and its disclaimer icons go through the shared
 * string-list extension.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domcommons.utils.disclaimerOptionsToStringList
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ItemSummaryUIModel

internal class ItemSummarySectionMapper(private val sideOptionSectionMapper: SideOptionSectionMapper) {

    fun map(from: ProductBuilder): List<ItemSummaryUIModel>? {
        // A null summary yields null, while an empty summary yields an empty list. Missing names
        // and items become empty values so every row can be drawn.
        return from.itemSummary?.map {
            ItemSummaryUIModel(
                name = it.name.orEmpty(),
                items = it.items.orEmpty(),
                quantity = it.quantity.toString(),
                sideOption = sideOptionSectionMapper.map(it.sideOption),
                disclaimerIcons = it.disclaimerIcons.disclaimerOptionsToStringList(),
            )
        }
    }
}

/*
 * Works like the main options lookup, but over the builder's sideOptions and selectedSideOptions.
 * It pairs the first side option whose id is in the group list with the values selected for it.
 * The result is null when no side option matches or its values list is null or empty.
 */
package com.bralenor.domproduct.presentation.mappers

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Options
import com.bralenor.domproduct.domain.model.ProductBuilder

/**
 * Finds the side option matching one of the given option groups together with the values selected for it.
 */
internal class SideOptionsMapper {
    companion object {
        fun map(
            from: ProductBuilder,
            optionGroup: List<String>
        ): Pair<Options?, List<SelectedValueItem>>? {
            var optionValues: List<SelectedValueItem> = emptyList()
            // The option and its selection are matched separately, so each may hit a different
            // group string.
            val options = from.sideOptions?.find { o -> optionGroup.find { s -> s == o.id } != null }
            val selectedOptions =
                from.selectedSideOptions?.find { o -> optionGroup.find { s -> s == o.optionGroup } != null }
            selectedOptions?.apply {
                val ls: MutableList<SelectedValueItem> = mutableListOf()
                // Null value entries are dropped, and a missing selection leaves the value list
                // empty.
                values?.forEach { v ->
                    v?.apply {
                        ls.add(value)
                    }
                }
                optionValues = ls.toList()
            }
            // A non-local return that exits map with the pair as soon as non-empty values are
            // found.
            options?.apply {
                values?.also {
                    if (it.isNotEmpty()) {
                        return Pair(options, optionValues)
                    }
                }
            }
            return null
        }
    }
}

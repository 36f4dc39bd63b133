/*
 * Searches a ProductBuilder for the first option whose id appears in the given group list, and the
 * first selected-option entry whose optionGroup appears in it, then pairs the option with the
 * selected values. The two lookups run independently, so they can match different strings from the
 * list. The result is null unless a matching option with a non-empty values list exists.
 */
package com.bralenor.domproduct.presentation.mappers

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Options
import com.bralenor.domproduct.domain.model.ProductBuilder

/**
 * Finds the option matching one of the given option groups together with the values selected for it.
 */
internal class OptionsMapper {
    companion object {
        fun map(
            from: ProductBuilder,
            optionGroup: List<String>
        ): Pair<Options?, List<SelectedValueItem>>? {
            var optionValues: List<SelectedValueItem> = emptyList()
            // This takes the first option in the builder's list order that matches, not the first
            // group string in the list.
            val options = from.options?.find { o -> optionGroup.find { s -> s == o.id } != null }
            val selectedOptions =
                from.selectedOptions?.find { o -> optionGroup.find { s -> s == o.optionGroup } != null }
            selectedOptions?.apply {
                val ls: MutableList<SelectedValueItem> = mutableListOf()
                // Null entries are skipped. With no selection, optionValues stays empty rather
                // than null.
                values?.forEach { v ->
                    v?.apply {
                        ls.add(value)
                    }
                }
                optionValues = ls.toList()
            }
            // This return exits map itself, not just the apply block. An option with null or empty
            // values falls through to null.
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

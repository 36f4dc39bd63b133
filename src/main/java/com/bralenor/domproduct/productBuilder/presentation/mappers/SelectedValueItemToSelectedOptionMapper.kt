/*
 * Wraps a group's selected items into one SelectedOption for the given group name.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValue
import com.bralenor.domcommons.data.builder.models.SelectedValueItem

class SelectedValueItemToSelectedOptionMapper {
    fun map(
        optionGroup: String,
        from: List<SelectedValueItem>
    ): SelectedOption {
        // Drops items whose value is null or blank. Each kept item becomes a SelectedValue whose
        // option is the item's value and whose value is the item itself.
        val values = from
            .filter { !it.value.isNullOrBlank() }
            .map {
                SelectedValue(
                    option = it.value,
                    value = it
                )
            }
        // The second and third constructor arguments are always passed as null.
        return SelectedOption(
            optionGroup = optionGroup,
            null,
            null,
            values = values
        )
    }
}

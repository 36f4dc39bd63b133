/*
 * Merges newly chosen options into the current selection. New options replace the current meat,
 * veggie, add-on cheese and included groups, and current options in other groups are kept. Every
 * value inside the new options is also regrouped under the included group by
 * GetSelectedOptionUseCase.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionUseCase

class MatchSelectedOptionsUseCaseImpl(
    private val getSelectedOptionUseCase: GetSelectedOptionUseCase
) : MatchSelectedOptionsUseCase {

    override fun execute(
        newSelectedOptions: List<SelectedOption>,
        currentSelectedOptions: List<SelectedOption>
    ): List<SelectedOption> {
        // With nothing new to apply, the current list comes back unchanged, replaceable groups
        // included.
        if (newSelectedOptions.isEmpty()) return currentSelectedOptions

        val optionEnums = setOf(
            BuilderOptionsEnum.MEAT.optionId,
            BuilderOptionsEnum.VEGEMORE.optionId,
            BuilderOptionsEnum.ADDONCHEESES.optionId,
            BuilderOptionsEnum.INCLUDED.optionId,
        )

        // Drops current options in the four replaceable groups and keeps every other current
        // option in its order.
        val oldOptions = mutableListOf<SelectedOption>().apply {
            currentSelectedOptions.forEach { selectedOption ->
                if (optionEnums.any { it == selectedOption.optionGroup }) {
                    return@forEach
                }
                add(selectedOption)
            }
        }

        val newSelectedValues = mutableListOf<SelectedValueItem>().apply {
            // Null value lists and null entries are skipped; the list that map returns is
            // discarded, and only its add calls matter.
            newSelectedOptions.forEach { option ->
                (option.values ?: emptyList()).map { getOption ->
                    val selectedValueItem: SelectedValueItem? = getOption?.value
                    selectedValueItem?.let {
                        add(it)
                    }
                }
            }
        }
        val existingSelectedOptions = oldOptions + getSelectedOptionUseCase.execute(
            selectedItems = newSelectedValues,
            optionGroup = BuilderOptionsEnum.INCLUDED
        )
        // Order is new options, then kept current ones, then the included entries. For example,
        // current [sauce, meat] and new [meat] give [new meat, sauce, included…]. A group present
        // in both the new and the kept options is not deduplicated.
        return newSelectedOptions + existingSelectedOptions
    }
}

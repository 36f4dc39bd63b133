/*
 * Works out the new list of chosen values for one option group after the user taps a value. In
 * single-selection mode the list is rebuilt from scratch. Otherwise it starts from a copy of the
 * group's current selection and then removes, appends or replaces the tapped entry in place.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.extensions.buildNewItem
import com.bralenor.domproduct.extensions.getDefaultPart
import com.bralenor.domproduct.extensions.getDefaultPortion
import com.bralenor.domproduct.extensions.getSelectedOption
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel

class ChangeSelectedOptionUseCaseImpl() : ChangeSelectedOptionUseCase {

    override fun execute(
        uiModel: ProductBuilderUIModel?,
        value: String?,
        part: String?,
        portion: String?,
        optionGroup: ProductBuilderOptions,
        shouldFetchProductBuilder: Boolean,
        isSingleSelection: Boolean,
    ): List<SelectedValueItem> {

        // In single mode the list starts empty, so the tapped value is never found and the result
        // is always exactly the one new item.
        val selectedOptions: MutableList<SelectedValueItem> =
            if (isSingleSelection) {
                mutableListOf()
            } else {
                uiModel.getSelectedOption(optionGroup).toMutableList()
            }

        val selectedItem = selectedOptions.firstOrNull { it.value == value }

        // A null or blank part or portion falls back to the model's default, so the built item
        // always carries resolved codes.
        val partCodeNewValue = part?.takeIf { it.isNotBlank() } ?: uiModel.getDefaultPart()
        val portionCodeNewValue = portion?.takeIf { it.isNotBlank() } ?: uiModel.getDefaultPortion()

        val newModifierValueItem: SelectedValueItem = selectedItem.buildNewItem(
            partCodeNewValue, portionCodeNewValue, value,
        )

        // An update counts only when the caller passed an explicit part or portion that differs
        // from the stored one. For example, A stored with part "whole" and tapped again with part
        // "left" replaces A, while tapping A with no part removes it.
        val shouldProcessUpdate = ((!part.isNullOrBlank()) || (!portion.isNullOrBlank())) && (
                selectedItem?.part != partCodeNewValue ||
                        selectedItem?.portion != portionCodeNewValue
                )

        return when {
            // Tapping an already-selected value with no real change removes it from the selection.
            selectedItem != null && !shouldProcessUpdate -> {
                selectedOptions.remove(selectedItem)
                selectedOptions
            }

            // A value not yet selected is appended at the end.
            selectedItem == null -> {
                selectedOptions.add(newModifierValueItem)
                selectedOptions
            }

            else -> {
                // Reinserting at the captured index keeps the entry's position in the list while
                // its part or portion changes.
                val currentIndex = selectedOptions.indexOf(selectedItem)
                selectedOptions.remove(selectedItem)
                selectedOptions.add(currentIndex, newModifierValueItem)
                selectedOptions
            }
        }
    }
}

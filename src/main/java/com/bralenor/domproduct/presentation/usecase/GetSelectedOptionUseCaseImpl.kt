/*
 * Delegates to the selected-value mapper and passes it the option group's optionId rather than the
 * enum itself.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.productBuilder.presentation.mappers.SelectedValueItemToSelectedOptionMapper

class GetSelectedOptionUseCaseImpl(
    private val selectedValueItemToSelectedOptionMapper: SelectedValueItemToSelectedOptionMapper,
) : GetSelectedOptionUseCase {

    override fun execute(selectedItems: List<SelectedValueItem>, optionGroup: BuilderOptionsEnum): SelectedOption {
        // The toList() call gives the mapper a new copy of the list instead of the caller's list.
        return selectedValueItemToSelectedOptionMapper.map(optionGroup.optionId, selectedItems.toList())
    }
}

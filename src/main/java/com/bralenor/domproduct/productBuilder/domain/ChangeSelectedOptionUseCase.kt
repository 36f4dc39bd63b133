/*
 * Declares how an option change becomes the new list of selected value items, given the UI model,
 * the chosen value, part, portion and group, and the refetch and single-selection flags.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel

interface ChangeSelectedOptionUseCase {

    fun execute(
        uiModel: ProductBuilderUIModel?,
        value: String?,
        part: String?,
        portion: String?,
        optionGroup: ProductBuilderOptions,
        shouldFetchProductBuilder: Boolean,
        isSingleSelection: Boolean,
    ): List<SelectedValueItem>
}

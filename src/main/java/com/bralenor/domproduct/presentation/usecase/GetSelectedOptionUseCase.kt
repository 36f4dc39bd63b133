/*
 * Declares turning the selected value items of one builder option group into a single
 * SelectedOption for that group.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

interface GetSelectedOptionUseCase {
    fun execute(selectedItems: List<SelectedValueItem>, optionGroup: BuilderOptionsEnum): SelectedOption
}

/*
 * Contract for reading selected options. One overload reads them from a possibly null UI model,
 * and a flag says whether included options count. The other maps builder info to new builder info.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel

interface GetSelectedOptionsUseCase {
    fun execute(uiModel: ProductBuilderUIModel?, shouldGetSelectedIncludedOptions: Boolean): List<SelectedOption>?
    fun execute(productBuilderInfo: ProductBuilderInfo): ProductBuilderInfo
}

/*
 * Models the product builder screen as loading, an error that may keep a UI model, or success with
 * a UI model.
 */
package com.bralenor.domproduct.productBuilder.presentation.states

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel

@ExcludeFromJacocoGeneratedReport
sealed class ProductBuilderState {
    data object Loading : ProductBuilderState()
    data class Error(val uiModel: ProductBuilderUIModel? = null) : ProductBuilderState()
    data class Success(val uiModel: ProductBuilderUIModel) : ProductBuilderState()

    /**
     * Returns null for Loading and Error, so an Error's UI model is never exposed here.
     */
    fun ProductBuilderState.asSuccess(): Success? = if (this is Success) this else null
}

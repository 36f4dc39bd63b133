/*
 * Holds product upsell data for the UI: Initial carries nothing yet, while Success wraps one
 * ProductUpsellUIModel.
 */
package com.bralenor.domdeals.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellUIModel

@ExcludeFromJacocoGeneratedReport
sealed class ProductUpsellState {
    data object Initial : ProductUpsellState()

    data class Success(val data: ProductUpsellUIModel) : ProductUpsellState()
}

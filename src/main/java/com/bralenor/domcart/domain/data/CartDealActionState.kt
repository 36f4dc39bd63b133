package com.bralenor.domcart.domain.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.ProductModel

/**
 * Every callback is required except edit, which defaults to doing nothing, so callers without
 * editing can omit it.
 */
@ExcludeFromJacocoGeneratedReport
data class CartDealActionState(
    val onRemoveButtonClick: (ProductModel) -> Unit,
    val onEditButtonClicked: (ProductModel) -> Unit = {},
    val onAddMoreButtonClicked: (ProductModel, Int) -> Unit,
    val applyInlineUpsell: () -> Unit,
)

/*
 * Groups four handlers for cart deal interactions into one value: remove and add-more receive the
 * deal's CartDealsData, add-more also takes an optional DealAction, and only the edit handler has
 * a default, a no-op.
 */
package com.bralenor.domcart.domain.data

import com.bralenor.domcart.presentation.component.CartDealsData
import com.bralenor.domcommons.domain.models.cart.DealAction
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.ProductModel

@ExcludeFromJacocoGeneratedReport
data class CartDealActionState(
    val onRemoveButtonClick: (CartDealsData) -> Unit,
    val onEditButtonClicked: (ProductModel) -> Unit = {},
    val onAddMoreButtonClicked: (CartDealsData, DealAction?) -> Unit,
    val applyInlineUpsell: () -> Unit,
)

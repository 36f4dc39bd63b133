/*
 * Holds the labels, deal code and flags for a whole-cart deal, with optional add-more-products and
 * minimum-spend details. toAddItemsToDealModel reads addMoreProducts and dealCode from it.
 */
package com.bralenor.domcart.presentation.component

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.AddMoreProducts
import com.bralenor.domcommons.domain.models.cart.MinimumSpendDeal

@ExcludeFromJacocoGeneratedReport
data class WholeCartDealData(
    val name: String,
    val buttonRemoveText: String,
    val buttonAddText: String,
    val showRemoveDealLoadingState: Boolean = false,
    val dealCode: String,
    val addMoreProducts: AddMoreProducts? = null,
    val minSpendDeal: MinimumSpendDeal? = null
)

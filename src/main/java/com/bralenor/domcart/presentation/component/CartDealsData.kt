/*
 * Holds the display and action data for one cart deal row: its products, price labels, button
 * texts and deal code, plus optional add-more, upsell, minimum-spend and styling details. Defaults
 * leave most presentation flags off and the deal editable, so callers set only the fields a deal
 * needs.
 */
package com.bralenor.domcart.presentation.component

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.AddMoreProducts
import com.bralenor.domcommons.domain.models.cart.MinimumSpendDeal
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAState

/**
 * Carries no logic of its own; the extension functions below derive the shown name, text style and
 * add-items model from these fields.
 */
@ExcludeFromJacocoGeneratedReport
data class CartDealsData(
    val name: String,
    val dealProductModels: List<ProductModel>,
    val dealPriceLabel: String,
    val dealPrice: String? = null,
    val originalPrice: String? = null,
    val buttonRemoveText: String,
    val dealCode: String,
    val national: Boolean = false,
    val buttonAddMoreItemsText: String,
    val addMoreProducts: AddMoreProducts? = null,
    val isReward: Boolean = false,
    val showCartDealLoadingState: Boolean = false,
    val inlineUpsellCTAState: AddInlineUpsellCTAState? = null,
    val isEditable: Boolean = true,
    val descriptionMd: String? = null,
    val ctaLabel: String? = null,
    val image: String? = null,
    val style: String? = null,
    val shouldShowQuantityText: Boolean = false,
    val minSpendDeal: MinimumSpendDeal? = null
)

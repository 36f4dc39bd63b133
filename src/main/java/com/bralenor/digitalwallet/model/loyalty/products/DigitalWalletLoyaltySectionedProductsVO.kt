package com.bralenor.digitalwallet.model.loyalty.products

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.loyalty.model.LoyaltyProduct

/**
 * A section of loyalty products sharing a point value, with its enabled state.
 */
data class DigitalWalletLoyaltySectionedProductsVO(
    val points: Int?,
    val products: List<LoyaltyProduct>,
    val enableContext: DigitalWalletLoyaltySectionEnabledVO,
    val expanded: Boolean = true,
    val onClick: (Boolean) -> Unit = {}
) : DigitalWalletFeedElement

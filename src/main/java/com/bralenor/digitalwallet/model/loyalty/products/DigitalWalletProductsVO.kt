package com.bralenor.digitalwallet.model.loyalty.products

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

/**
 * Wraps the loyalty product sections together with the loyalty point balances.
 */
data class DigitalWalletProductsVO(
    val sections: List<DigitalWalletLoyaltySectionedProductsVO>,
    val loyaltyPoints: Int,
    val loyaltyPendingPoints: Int
) : DigitalWalletFeedElement

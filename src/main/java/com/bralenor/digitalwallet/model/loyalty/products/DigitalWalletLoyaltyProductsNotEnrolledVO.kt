/*
 * Feed element that holds two no-argument callbacks, one named for activating and one for opening
 * terms.
 */
package com.bralenor.digitalwallet.model.loyalty.products

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

data class DigitalWalletLoyaltyProductsNotEnrolledVO(
    val onActivate: () -> Unit,
    val openTerms: () -> Unit
) : DigitalWalletFeedElement

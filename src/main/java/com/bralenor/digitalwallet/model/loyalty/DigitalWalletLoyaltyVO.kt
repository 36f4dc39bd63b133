/*
 * Feed item with plain integer loyalty counts (available pizzas, points, maximum points, pending
 * points), one button, and a callback run when claiming points is clicked.
 */
package com.bralenor.digitalwallet.model.loyalty

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO

data class DigitalWalletLoyaltyVO(
    val availablePizzas: Int,
    val points: Int,
    val maximumPoints: Int,
    val pendingPoints: Int,
    val button: DigitalWalletOfferButtonVO,
    val onClaimPointsClick: () -> Unit
) : DigitalWalletFeedElement

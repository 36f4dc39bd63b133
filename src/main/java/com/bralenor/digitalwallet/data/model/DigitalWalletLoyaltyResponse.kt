/*
 * Holds a snapshot of loyalty counts shown by the digital wallet.
 */
package com.bralenor.digitalwallet.data.model

data class DigitalWalletLoyaltyResponse(
    val availablePizzas: Int,
    val points: Int,
    val maximumPoints: Int,
    val pendingPoints: Int,
    val remainingPoints: Int
)

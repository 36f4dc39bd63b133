/*
 * Holds pending and vested point balances, display texts, and an optional cart that defaults to
 * null.
 */
package com.bralenor.domcommons.domain.models.loyalty

data class LoyaltyPoints(
    val pendingPointBalance: Int,
    val vestedPointBalance: Int,
    val title: String,
    val message: String,
    val congratsText: String,
    val cart: LoyaltyPointsCart? = null
)

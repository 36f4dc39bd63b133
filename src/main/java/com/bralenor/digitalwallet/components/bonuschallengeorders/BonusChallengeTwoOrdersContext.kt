/*
 * Holds whether one order is done and how many orders are still pending.
 */
package com.bralenor.digitalwallet.components.bonuschallengeorders

data class BonusChallengeTwoOrdersContext(
    val oneOrderDone: Boolean,
    val pendingOrders: Int
)

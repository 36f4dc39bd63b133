/*
 * Holds the done and pending counts passed to both order views' bind.
 */
package com.bralenor.digitalwallet.components.bonuschallengeorders

data class BonusChallengeFiveOrdersContext(
    val ordersDone: Int,
    val pendingOrders: Int,
)

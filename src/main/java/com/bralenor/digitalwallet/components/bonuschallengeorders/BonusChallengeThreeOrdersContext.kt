/*
 * Holds the done and pending order counts passed to BonusChallengeThreeOrders.bind.
 */
package com.bralenor.digitalwallet.components.bonuschallengeorders

data class BonusChallengeThreeOrdersContext(
    val ordersDone: Int,
    val pendingOrders: Int
)

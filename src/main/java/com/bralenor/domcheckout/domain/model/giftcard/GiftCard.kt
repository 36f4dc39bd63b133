/*
 * Models one gift card: its number, PIN and status, plus its balance before and after an amount is
 * applied.
 */
package com.bralenor.domcheckout.domain.model.giftcard

data class GiftCard(
    val number: String = "",
    val pin: String = "",
    val currentBalance: Double = 0.0,
    val status: String = "",
    val amountApplied: Double = 0.0,
    val remainingBalance: Double = 0.0
) {
    /**
     * Uses exact equality, so a balance of 0.0 gives true and 0.01 gives false.
     */
    fun hasNoBalance() = this.currentBalance == 0.0
}

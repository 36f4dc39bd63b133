/*
 * Records the cart total before and after gift cards were applied, along with those cards.
 */
package com.bralenor.domcheckout.domain.model.giftcard

data class GiftCardBalanceApplied(
    val originalCartBalanceDue: Double,
    val remainingCartBalanceDue: Double,
    val giftCards: List<GiftCard>
) {
    /**
     * Uses exact equality, so a remaining 0.0 gives true and 0.005 gives false.
     */
    fun didGiftCardCoverEntireOrder() = remainingCartBalanceDue == 0.0
}

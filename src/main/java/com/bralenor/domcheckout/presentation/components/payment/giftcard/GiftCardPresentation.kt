/*
 * Pairs the order balance due with the gift cards and exposes their summed totals through the list
 * extensions.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard

data class GiftCardPresentation(
    val orderBalanceDue: Double = 0.0,
    val giftCards: List<GiftCard> = emptyList()
) {
    fun totalApplied() = giftCards.totalApplied()
    fun totalBalance() = giftCards.totalBalance()
}

/*
 * Wraps a balance lookup's status and cards, and only the first card decides whether the result
 * has no balance.
 */
package com.bralenor.domcheckout.domain.model.giftcard

import com.bralenor.dompiecraftdsm.extensions.isTrue

data class GiftCardBalance(
    val status: String = "",
    val giftCards: List<GiftCard> = emptyList()
) {
    fun hasNoBalance(): Boolean {
        // This is null when the list is empty, and any card after the first is never checked.
        val giftCard = giftCards.firstOrNull()
        return giftCard?.hasNoBalance().isTrue()
    }
}

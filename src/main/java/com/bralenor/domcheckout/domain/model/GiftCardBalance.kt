/*
 * Groups a status string with a list of gift cards.
 */
package com.bralenor.domcheckout.domain.model

data class GiftCardBalance(
    val status: String = "",
    val giftCards: List<GiftCard> = emptyList()
)

/*
 * Pairs a gift card number with its PIN, holding nothing else.
 */
package com.bralenor.domcheckout.domain.model.giftcard

data class GiftCardBalanceInput(
    val number: String = "",
    val pin: String = ""
)

/*
 * Pairs a gift card number and pin, without balance or status.
 */
package com.bralenor.domcheckout.domain.model

data class GiftCardBalanceInput(
    val number: String = "",
    val pin: String = "",
)

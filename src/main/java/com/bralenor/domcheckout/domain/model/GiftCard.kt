/*
 * Holds one gift card's number, pin, balance and status, all defaulted.
 */
package com.bralenor.domcheckout.domain.model

data class GiftCard(
    val number: String = "",
    val pin: String = "",
    val currentBalance: Float = 0f,
    val status: String = "",
)

/*
 * Holds the card number, expiration month and expiration year as separate strings.
 */
package com.bralenor.domcheckout.domain.model.payment

data class CardInfo(
    val cardNumber: String,
    val cardExpirationMonth: String,
    val cardExpirationYear: String,
)

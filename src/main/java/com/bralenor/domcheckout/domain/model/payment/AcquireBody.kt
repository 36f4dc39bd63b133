/*
 * Holds a card account number and its expiry date as two plain strings.
 */
package com.bralenor.domcheckout.domain.model.payment

data class AcquireBody(
    val accountNumber: String,
    val cardExpiryDate: String,
)

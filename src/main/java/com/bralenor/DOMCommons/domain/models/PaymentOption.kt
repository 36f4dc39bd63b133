/*
 * Pairs a payment method with nullable amount limits, an enabled flag and an optional warning.
 */
package com.bralenor.domcommons.domain.models

data class PaymentOption(
    val type: PaymentMethodItem,
    val minimumAmount: Double?,
    val maximumAmount: Double?,
    val enabled: Boolean,
    val warningMessage: String?,
)

/*
 * Describes one payment method with optional amount bounds, an enabled flag, an optional warning
 * and future-order permission.
 */
package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domcommons.domain.models.PaymentMethodItem

data class PaymentOption(
    val type: PaymentMethodItem,
    val minimumAmount: Double?,
    val maximumAmount: Double?,
    val enabled: Boolean,
    val warningMessage: String?,
    val isFutureOrderAllowed: Boolean,
)

package com.bralenor.domcheckout.domain.paymentlimit

import android.content.Context

/**
 * Result of a payment method's limit validation.
 *
 * [HasLimit] means no restriction applies. [LimitReached] carries an optional pre-resolved
 * [message] and a [fallback] resolver for the message.
 */
sealed class PaymentLimitState {
    /**
     * Despite its name, this state means no limit blocks the payment.
     */
    data object HasLimit : PaymentLimitState()

    /**
     * The fallback needs a Context, so the message can be resolved at display time instead of
     * here.
     */
    data class LimitReached(
        val message: String?,
        val fallback: Context.() -> String?
    ) : PaymentLimitState()
}

package com.bralenor.domcheckout.domain.paymentlimit

import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domcommons.domain.models.cart.PaymentOption

/**
 * Validates payment method limits.
 *
 * Only **cash** options can currently report a reached limit.
 */
interface PaymentLimitUseCase {
    /**
     * Checks a single [option] for limit violations.
     */
    fun checkPaymentLimit(option: PaymentOption): PaymentLimitState

    /**
     * Checks all [options] and returns a [PaymentMethodState] for each.
     *
     * @param options the payment options to check
     * @param transformResult optional hook applied to each resulting state.
     *   Defaults to identity when omitted.
     */
    fun checkPaymentsLimit(
        options: List<PaymentOption>,
        transformResult: PaymentMethodState.() -> PaymentMethodState = { this }
    ): List<PaymentMethodState>
}

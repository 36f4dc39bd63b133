/*
 * Decides whether each payment option is blocked by a limit: only a disabled cash option yields
 * LimitReached, and every other option yields HasLimit. checkPaymentsLimit builds a
 * PaymentMethodState for each option using checkPaymentLimit, then applies the caller's
 * transformResult.
 */
package com.bralenor.domcheckout.domain.paymentlimit.impl

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitState
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitUseCase
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.cart.PaymentOption
import com.bralenor.domconfiguration.cms.DOMCMSStrings

class PaymentLimitUseCaseImpl : PaymentLimitUseCase {

    override fun checkPaymentLimit(option: PaymentOption): PaymentLimitState {
        if (option.type != PaymentMethodItem.CASH) return PaymentLimitState.HasLimit

        return if (option.enabled) {
            PaymentLimitState.HasLimit
        } else {
            // An empty warning message becomes null, so callers can use the lambda instead. The
            // lambda passes maximumAmount as text to the CASH_LIMIT_WARNING lookup. Without a
            // maximumAmount, the lambda returns null.
            PaymentLimitState.LimitReached(option.warningMessage?.ifEmpty { null }) {
                option.maximumAmount?.let {
                    DOMCMSStrings.getValue(DOMCMSEnumKeys.CASH_LIMIT_WARNING.key, it.toString())
                }
            }
        }
    }

    override fun checkPaymentsLimit(
        options: List<PaymentOption>,
        transformResult: PaymentMethodState.() -> PaymentMethodState
    ): List<PaymentMethodState> {
        // The output keeps the order and size of options, and transformResult runs once on each
        // built state.
        return options.map { option ->
            PaymentMethodState(
                paymentMethod = option.type,
                enabled = option.enabled,
                paymentLimitState = checkPaymentLimit(option)
            ).transformResult()
        }
    }
}

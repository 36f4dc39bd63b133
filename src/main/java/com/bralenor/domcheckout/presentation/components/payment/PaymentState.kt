/*
 * Holds immutable flags and optional text that describe how the payment section is presented, and
 * copy() derives updated states.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PaymentState(
    val shouldShowPayment: Boolean = true,
    val showGiftCardPaymentDisclaimer: Boolean = false,
    val shouldUseV2: Boolean = false,
    val isUserLoggedIn: Boolean = false,
    val cardChargeDateDisclaimer: String? = null,
    val isFutureOrderChargeMessageEnabled: Boolean = false,
)

/*
 * Carries the PayPal button's click callback, which defaults to a no-op when omitted.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PaypalActionState(
    val onPaypalButtonClicked: () -> Unit = {}
)

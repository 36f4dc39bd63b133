/*
 * Holds the Cash App button's click callback, which defaults to a no-op so callers can omit it.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CashAppActionState(
    val onCashAppButtonClicked: () -> Unit = {},
)

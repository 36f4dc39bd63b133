/*
 * Groups five Boolean display options for an order summary into one immutable value, where only
 * showValue and isCompleteSummary default to true.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class OrderSummaryState(
    val showValue: Boolean = true,
    val showValueLoadingState: Boolean = false,
    val isCompleteSummary: Boolean = true,
    val shouldUseV2: Boolean = false,
    val shouldShowSavingsEnhancements: Boolean = false,
)

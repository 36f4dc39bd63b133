/*
 * Carries the callback that DealDetailsDealSummarySection passes straight to DealSummary, which
 * calls it with a slot index.
 */
package com.bralenor.domdeals.presentation.components.dealDetails.dealSummarySection

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DealDetailsDealSummarySectionAction(
    val onSetLoadingIndex: (Int) -> Unit,
)

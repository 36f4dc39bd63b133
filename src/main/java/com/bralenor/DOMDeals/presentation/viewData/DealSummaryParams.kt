package com.bralenor.domdeals.presentation.viewData

import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent
import android.content.Context
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate

/**
 *  Parameters for a deal summary item, including the callbacks it invokes.
 */
@ExcludeFromJacocoGeneratedReport
data class DealSummaryParams(
    val fullScreenDelegate: FullScreenDelegate,
    val dealCode: String,
    val virtualCode: String?,
    val dealName: String?,
    val dealPriceLabel: String?,
    val disclaimerIcons: List<String?>?,
    val categoryDisclaimer: String? = null,
    val context: Context,
    val onRemoveItem: (String, String) -> Unit,
    val onDealDetailsEvent: (DealDetailsEvent) -> Unit,
)

/*
 * Holds what a deal slot shows: optional callout text plus an optional image path and its loading
 * params.
 */
package com.bralenor.domdeals.presentation.components.dealSlot

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams

@ExcludeFromJacocoGeneratedReport
data class DealSlotData(
    val callout: String? = null,
    val imagePath: String? = null,
    val imageParams: DOMAsyncImageParams? = null,
)

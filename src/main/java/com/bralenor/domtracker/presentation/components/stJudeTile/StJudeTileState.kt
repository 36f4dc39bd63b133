/*
 * Holds the text, link and image strings for the St. Jude tile, along with donation-tracker data
 * that may be null.
 */
package com.bralenor.domtracker.presentation.components.stJudeTile

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData

@ExcludeFromJacocoGeneratedReport
data class StJudeTileState(
    val title: String,
    val description: String,
    val ctaLabel: String,
    val ctaUrl: String,
    val logoImageUrl: String,
    val stJudeImagePath: String,
    val componentImageDescriptionMd: String,
    val stJudeDonationTrackerData: StJudeDonationTrackerData?,
)

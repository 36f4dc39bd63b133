package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled

/**
 * Represents data for the non-profiled rewards points tally containing the title, image path and two CTAs.
 */
data class NonProfiledRewardsPointsTallyData(
    val title: String,
    val imagePath: String?,
    val firstCTALabel: String,
    val firstCTATalkback: String?,
    val secondCTALabel: String,
    val secondCTATalkback: String?,
    val orLabel: String,
    val cartQuantity: Int,
    val shouldShowMoreIcon: Boolean = false,
)

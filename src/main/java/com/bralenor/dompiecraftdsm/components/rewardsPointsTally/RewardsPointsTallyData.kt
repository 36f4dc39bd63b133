/*
 * Groups the rewards tally's titles, labels, cart count and point counts into one immutable value.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally

/**
 * Only shouldShowMoreIcon and imagePath have defaults, so every other field must be passed.
 */
data class RewardsPointsTallyData(
    val nonProfiledTitle: String,
    val profiledTitle: String,
    val profiledCTALabel: String,
    val profiledCTATalkback: String?,
    val profiledPointsTitle: String?,
    val profiledPointsMessage: String?,
    val cartQuantity: Int,
    val currentPoints: Int,
    val pendingPoints: Int,
    val totalOfPoints: Int,
    val progressBarStep: Int,
    val shouldShowMoreIcon: Boolean = false,
    val imagePath: String? = null,
)

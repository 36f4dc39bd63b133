/*
 * Bundles the point counts, step and indicator styling for one progress bar.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.progressBar

data class RewardsPointsTallyProgressBarData(
    val currentPoints: Int,
    val pendingPoints: Int,
    val totalOfPoints: Int,
    val step: Int,
    val indicatorData: RewardsPointsTallyIndicatorData,
)

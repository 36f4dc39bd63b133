/*
 * Point counts, step size and indicator settings for a rewards progress bar, with pending points
 * defaulting to zero.
 */
package com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar

data class RewardsProgressBarData(
    val currentPoints: Int,
    val pendingPoints: Int = 0,
    val totalOfPoints: Int,
    val step: Int,
    val indicatorData: RewardsProgressBarIndicatorData
)

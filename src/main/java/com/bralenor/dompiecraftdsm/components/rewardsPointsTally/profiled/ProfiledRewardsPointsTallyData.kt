/*
 * Holds the tally's texts, point counts and progress settings; every field except
 * shouldShowMoreIcon, which defaults to false, must be passed in.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled

data class ProfiledRewardsPointsTallyData(
    val title: String,
    val ctaLabel: String,
    val ctaTalkback: String?,
    val cartQuantity: Int,
    val currentPoints: Int,
    val pendingPoints: Int,
    val totalOfPoints: Int,
    val progressBarStep: Int,
    val pointsTallyTitle: String?,
    val pointsTallyMessage: String?,
    val shouldShowMoreIcon: Boolean = false
)

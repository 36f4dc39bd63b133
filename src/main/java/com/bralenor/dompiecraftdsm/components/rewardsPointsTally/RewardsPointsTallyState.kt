/*
 * Holds two display flags: profiled status and gradient background.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally

data class RewardsPointsTallyState(
    val isProfiled: Boolean,
    val showGradientBackground: Boolean,
)

package com.bralenor.dompiecraftdsm.components.rewardsPointsTally

/**
 * Four separate callbacks; only onIconClick receives an argument, an Int.
 */
data class RewardsPointsTallyAction(
    val onProfiledCTAClick: () -> Unit,
    val onIconClick: (Int) -> Unit,
    val onSignInClick: () -> Unit,
    val onJoinNowClick: () -> Unit
)

package com.bralenor.dompiecraftdsm.components.rewardsPointsTally

/**
 * Four separate callbacks; only onIconClick receives an argument, the clicked label.
 */
data class RewardsPointsTallyAction(
    val onProfiledCTAClick: () -> Unit,
    val onIconClick: (String) -> Unit,
    val onSignInClick: () -> Unit,
    val onJoinNowClick: () -> Unit
)

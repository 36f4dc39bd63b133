package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled

/**
 * Represents the actions for the non-profiled rewards points tally.
 */
data class NonProfiledRewardsPointsTallyAction(
    val onFirstCTAClick: () -> Unit,
    val onSecondCTAClick: () -> Unit,
    val onIconClick: (String) -> Unit,
)

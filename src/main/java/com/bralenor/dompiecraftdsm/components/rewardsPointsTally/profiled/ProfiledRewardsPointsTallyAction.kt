/*
 * Holds the two click callbacks; the cart one receives a String.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled

data class ProfiledRewardsPointsTallyAction(
    val onCTAClick: () -> Unit,
    val onCartClick: (String) -> Unit
)

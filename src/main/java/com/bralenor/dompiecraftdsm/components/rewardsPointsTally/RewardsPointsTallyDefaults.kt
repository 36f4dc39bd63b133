/*
 * Supplies preset data, state and action values for the rewards points tally, built once when the
 * object initialises.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally

object RewardsPointsTallyDefaults {
    /**
     * All text is empty or null and all counts are zero, except totalOfPoints at 60 and
     * progressBarStep at 10.
     */
    val data =
        RewardsPointsTallyData(
            nonProfiledTitle = "",
            profiledTitle = "",
            profiledCTALabel = "",
            profiledCTATalkback = null,
            profiledPointsTitle = null,
            profiledPointsMessage = null,
            cartQuantity = 0,
            currentPoints = 0,
            pendingPoints = 0,
            totalOfPoints = 60,
            progressBarStep = 10,
        )

    val state =
        RewardsPointsTallyState(
            isProfiled = false,
            showGradientBackground = true,
        )

    /**
     * Every callback is an empty lambda, so clicks do nothing unless a caller passes its own
     * action.
     */
    val action =
        RewardsPointsTallyAction(
            onProfiledCTAClick = { },
            onIconClick = { },
            onSignInClick = { },
            onJoinNowClick = { },
        )
}

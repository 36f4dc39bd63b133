/*
 * Supplies shared starting values for a loyalty points tally: a data instance with zero current
 * and pending points and a set of progress colours, plus an action whose link callback does
 * nothing.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsTally

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor

@ExcludeFromJacocoGeneratedReport
object LoyaltyPointsTallyDataDefaults {

    /**
     * Kotlin lazy builds this instance on first read and returns the same one on every later read;
     * orders is left out and takes its null default.
     */
    val data by lazy {
        LoyaltyPointsTallyData(
            currentPoints = 0,
            pendingPoints = 0,
            totalOfPoints = 60,
            pointStep = 10,
            descriptionData = LoyaltyPointsTallyDescriptionData(
                description = null,
                complement = null
            ),
            linkText = "",
            pointsTallyText = null,
            rewardsProgressData = LoyaltyPointsTallyRewardsProgressData(
                currentPointsGradientStartColor = DomColor.blue,
                currentPointsGradientEndColor = DomColor.redGradient,
                pendingPointsGradientStartColor = DomColor.coolGray400,
                pendingPointsGradientEndColor = DomColor.coolGray400,
                gradientBackgroundColor = DomColor.coolGray200
            )
        )
    }

    /**
     * The empty lambda lets a link click run without any effect.
     */
    val action by lazy {
        LoyaltyPointsTallyAction(
            onLinkClicked = {}
        )
    }
}

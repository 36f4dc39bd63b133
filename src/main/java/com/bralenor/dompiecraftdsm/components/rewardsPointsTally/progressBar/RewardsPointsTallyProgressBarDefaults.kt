/*
 * Supplies the default progress-bar data, zero of 60 points with a step of 10, and the default
 * state colors.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.progressBar

import com.bralenor.dompiecraftdsm.theme.DomColor

object RewardsPointsTallyProgressBarDefaults {
    val data = RewardsPointsTallyProgressBarData(
        currentPoints = 0,
        totalOfPoints = 60,
        pendingPoints = 0,
        step = 10,
        indicatorData = RewardsPointsTallyIndicatorData(
            color = DomColor.white,
        )
    )

    /**
     * The leading true binds by position to the state's first parameter.
     */
    val state = RewardsPointsTallyProgressBarState(
        true,
        color = DomColor.blue,
        gradientColor = DomColor.redGradient,
        iconColor = DomColor.coolGray400,
        backgroundIndicatorColor = DomColor.coolGray400,
        indicatorLabelColor = DomColor.coolGray200,
    )
}

package com.bralenor.views.thermometer

/**
 * The context used for the thermometer.
 *
 * You can instantiate one with a total and the amount of points.
 */
data class ThermometerViewContext(
    val totalPoints: Int,
    val points: Int,
)

package com.kount.api.analytics.model

/**
 *  Holds x and y coordinates.
 */
data class AutofillItemCoordinate(
    var x: Double?,
    var y: Double?
)

/*
 * Stores one timestamped touch point with optional position and view size.
 */
package com.kount.api.analytics.model

data class TouchCoordinate (
    var timeStamp: Long,
    var x: Double?,
    var y: Double?,
    var height: Int?,
    var width: Int?
)

/*
 * Records a tap on a spinner element and the selected item, with view and screen coordinates.
 */
package com.kount.api.analytics.model

/**
 * spinner_tap_timestamp defaults to 0, so callers who omit it must name every later argument.
 */
data class SpinnerSession(
    var spinner_session_id: String?,
    val spinner_tap_timestamp: Long = 0L,
    var x_coordinate: Double?,
    var y_coordinate: Double?,
    var screen_x_coordinate: Double?,
    var screen_y_coordinate: Double?,
    var selected_item_index: Int,
    var selected_item_timestamp: Long,
    var element_id: Int,
    var height: Int?,
    var width: Int?
)

package com.kount.api.analytics.model

/**
 * Details of a tap on a button.
 */
data class ButtonSession(
    var button_session_id: String?,
    var button_tap_begin_timestamp: Long,
    var button_tap_end_timestamp: Long,
    var button_title: String?,
    var element_id: String?,
    var is_long_pressed: Boolean?,
    var x_coordinate: Double?,
    var y_coordinate: Double?,
    var height: Int?,
    var width: Int?
)

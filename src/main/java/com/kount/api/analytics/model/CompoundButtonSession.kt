package com.kount.api.analytics.model

/**
 * Details of a tap on a compound button.
 *
 * @param initial_state the view's checked state before the tap
 * @param current_state the view's checked state after the tap
 */
data class CompoundButtonSession (
    var compound_button_session_id: String?,
    var compound_button_title: String?,
    var compound_button_tap_timestamp: Long,
    var initial_state: Boolean?,
    var current_state: Boolean?,
    var element_id: Int,
    var view_type: String?,
    var x_coordinate: Double?,
    var y_coordinate: Double?,
    var screen_x_coordinate: Double?,
    var screen_y_coordinate: Double?,
    var height: Int?,
    var width: Int?
)

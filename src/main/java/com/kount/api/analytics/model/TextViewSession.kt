/*
 * Records a tap on a text element with its title, view type, coordinates, size and before and
 * after state.
 */
package com.kount.api.analytics.model

/**
 * initial_state and current_state are nullable Booleans, so null counts as a third value, separate
 * from false.
 */
data class TextViewSession(
    var text_session_id: String?,
    var text_title: String?,
    var text_tap_timestamp: Long,
    var element_id: Int,
    var view_type: String?,
    var initial_state: Boolean?,
    var current_state: Boolean?,
    var x_coordinate: Double?,
    var y_coordinate: Double?,
    var screen_x_coordinate: Double?,
    var screen_y_coordinate: Double?,
    var height: Int?,
    var width: Int?
)

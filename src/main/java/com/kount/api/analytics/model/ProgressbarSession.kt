/*
 * Records one touch on a progress-bar element: tap begin and end times, touch coordinates, size,
 * and initial, current, max and min progress.
 */
package com.kount.api.analytics.model

/**
 * min_progress is nullable while max_progress is not, so only the minimum can be absent.
 */
data class ProgressbarSession(
    var progressbar_session_id: String?,
    var progressbar_tap_begin_timestamp: Long,
    var progressbar_tap_end_timestamp: Long,
    var element_id: Int,
    var initial_progress: Int,
    var x_coordinate: Double?,
    var y_coordinate: Double?,
    var current_progress: Int,
    var max_progress: Int,
    var min_progress: Int?,
    var view_type: String?,
    var height: Int?,
    var width: Int?
)

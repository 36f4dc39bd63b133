/*
 * Records one screen orientation change with its time, orientation label and id.
 */
package com.kount.api.analytics.model

data class ScreenOrientationSession(
    var screen_orientation_timestamp: Long,
    var screen_orientation: String?,
    var screen_orientation_session_id: String?
)

/*
 * Holds the record of one input session on a text element: focus start and stop times, per-key
 * timestamps, gaps between characters, deletions, autofill events and typing speed, all as mutable
 * properties.
 */
package com.kount.api.analytics.model

/**
 * Every property except height and width must be passed to construct it; those two are val and
 * default to null. copy() is shallow, so a copy shares the same ArrayList objects, and appending
 * to one changes both.
 */
data class InputSession(
    var input_session_id: String?,
    var element_id: Int,
    var input_session_start_timestamp: Long,
    var focus_start_timestamp: Long,
    var focus_stop_timestamp: Long,
    var focus_method: String?,
    var is_pasted: Boolean,
    var is_hardware_keyboard: Boolean,
    var view_type: String?,
    var threshold: Int?,
    var epoch_autofill: ArrayList<Long>?,
    var autofilled_item_indices: ArrayList<Int>?,
    var autofilled_item_coordinates: ArrayList<AutofillItemCoordinate>?,
    var first_character_timestamp: Long,
    var last_character_timestamp: Long,
    var all_epoch_input_keys: ArrayList<Long>,
    var epoch_input_keys: ArrayList<Long>,
    var ms_difference_between_characters: ArrayList<Long>,
    var all_ms_difference_between_characters: ArrayList<Long>,
    var epoch_deletions: ArrayList<Long>,
    var input_length: Int,
    var number_of_keys_tapped: Int,
    var current_ms_per_character: Float,
    var ms_total_time_focused: Int,
    val height: Int? = null,
    val width: Int? = null
)

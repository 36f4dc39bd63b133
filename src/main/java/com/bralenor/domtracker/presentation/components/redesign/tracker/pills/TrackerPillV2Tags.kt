/*
 * Holds the test tag strings for the V2 tracker pill. The in-progress tag marks the step row, and
 * the other names pair a container tag with a text tag for the canceled, left, inner and right
 * pieces.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.pills

object TrackerPillV2Tags {
    const val TRACK_PILL_IN_PROGRESS_TAG = "TrackerPillV2"

    const val TRACK_PILL_CANCELED_TAG = "TrackerPillCanceledV2"
    const val TRACK_PILL_CANCELED_TEXT_TAG = "TrackerPillCanceledTextV2"

    const val TRACK_PILL_LEFT_SIDE_TAG = "TrackerPillLeftSideV2"
    const val TRACK_PILL_LEFT_SIDE_TEXT_TAG = "TrackerPillLeftSideTextV2"

    const val TRACK_PILL_INNER_PIECE_TAG = "TrackerPillInnerPieceV2"
    const val TRACK_PILL_INNER_PIECE_TEXT_TAG = "TrackerPillInnerPieceTextV2"

    const val TRACK_PILL_RIGHT_SIDE_TAG = "TrackerPillRightSideV2"
    const val TRACK_PILL_RIGHT_SIDE_TEXT_TAG = "TrackerPillRightSideTextV2"
}

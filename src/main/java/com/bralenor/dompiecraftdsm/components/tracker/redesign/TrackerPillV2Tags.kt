/*
 * Test tag strings for the second tracker pill design, which let UI tests find the pill as a
 * whole, its left and right sides, its canceled state, its inner piece and each part's text.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign

object TrackerPillV2Tags {
    const val TRACK_PILL_IN_PROGRESS_TAG_V2 = "TrackerPillV2"

    const val TRACK_PILL_PATENT_TAG_V2 = "TrackerPillPatentTextV2"

    const val TRACK_PILL_LEFT_SIDE_TAG_V2 = "TrackerPillLeftSideV2"

    const val TRACK_PILL_RIGHT_SIDE_TAG_V2 = "TrackerPillRightSideV2"

    const val TRACK_PILL_CANCELED_TAG_V2 = "TrackerPillCanceledV2"

    const val TRACK_PILL_LEFT_SIDE_TEXT_TAG_V2 = "TrackerPillLeftSideTextV2"

    const val TRACK_PILL_RIGHT_SIDE_TEXT_TAG_V2 = "TrackerPillRightSideTextV2"

    const val TRACK_PILL_CANCELED_TEXT_TAG_V2 = "TrackerPillCanceledTextV2"

    const val TRACK_PILL_INNER_PIECE_TAG_V2 = "TrackerPillInnerPieceV2"

    const val TRACK_PILL_INNER_PIECE_TEXT_TAG_V2 = "TrackerPillInnerPieceTextV2"
}

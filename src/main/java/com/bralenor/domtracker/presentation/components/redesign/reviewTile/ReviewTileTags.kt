/*
 * Holds the test tag strings that ReviewTile puts on its nodes, so tests can find them by these
 * names.
 */
package com.bralenor.domtracker.presentation.components.redesign.reviewTile

object ReviewTileTags {
    const val REVIEW_TILE_CONTAINER_TAG = "ReviewTileContainer"
    const val REVIEW_TILE_TITLE_TAG = "ReviewTileTitle"
    const val REVIEW_TILE_RATING_CTA_TAG = "ReviewTileRatingCta"
    const val REVIEW_TILE_FEEDBACK_CTA_TAG = "ReviewTileFeedbackCta"
}

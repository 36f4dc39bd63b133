/*
 * Holds the test tags that RatingBar puts on its row and on its stars.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

object RatingBarTags {
    const val RATING_BAR_STAR_TAG = "RatingBarStar"
    const val RATING_BAR_TAG = "RatingBarContainer"
}

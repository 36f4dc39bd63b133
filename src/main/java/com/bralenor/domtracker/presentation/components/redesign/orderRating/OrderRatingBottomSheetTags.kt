/*
 * Holds test tag strings for the order rating sheet, each value identical to its constant's name.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

object OrderRatingBottomSheetTags {
    const val ORDER_RATING_BOTTOM_SHEET_TAG = "ORDER_RATING_BOTTOM_SHEET_TAG"
    const val ORDER_RATING_BOTTOM_SHEET_SHIMMER_TAG = "ORDER_RATING_BOTTOM_SHEET_SHIMMER_TAG"
    const val ORDER_RATING_BOTTOM_SHEET_TITLE_TAG = "ORDER_RATING_BOTTOM_SHEET_TITLE_TAG"
}

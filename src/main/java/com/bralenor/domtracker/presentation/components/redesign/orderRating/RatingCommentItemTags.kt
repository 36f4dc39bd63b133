/*
 * Test tag strings set on the root, title, text field and submit button of RatingCommentItem; UI
 * tests must match these string values exactly.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

object RatingCommentItemTags {
    const val RATING_COMMENT_ITEM_TAG = "RATING_COMMENT_ITEM_TAG"
    const val RATING_COMMENT_ITEM_TEXT_FIELD_TAG = "RATING_COMMENT_ITEM_TEXT_FIELD_TAG"
    const val RATING_COMMENT_ITEM_SUBMIT_BUTTON_TAG = "RATING_COMMENT_ITEM_SUBMIT_BUTTON_TAG"
    const val RATING_COMMENT_ITEM_TITLE_TAG = "RATING_COMMENT_TITLE_TAG"
}

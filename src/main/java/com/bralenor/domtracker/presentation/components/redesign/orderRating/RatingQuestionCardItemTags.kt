/*
 * Holds the test tag strings that RatingQuestionCardItem sets on the card, the question text and
 * the rating bar column, for UI tests.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

object RatingQuestionCardItemTags {
    const val RATING_QUESTION_CARD_ITEM_TAG = "RATING_QUESTION_CARD_ITEM_TAG"
    const val RATING_QUESTION_CARD_ITEM_QUESTION_TAG = "RATING_QUESTION_CARD_ITEM_QUESTION_TAG"
    const val RATING_QUESTION_CARD_ITEM_RATING_BAR_TAG = "RATING_QUESTION_CARD_ITEM_RATING_BAR_TAG"
}

/*
 * Groups the rating questions with an optional comment, which may be null.
 */
package com.bralenor.domtracker.domain.model

data class RatingQuestions(
    val ratingQuestions: List<RatingQuestion>,
    val ratingComment: RatingComment?
)

/*
 * Pairs a rating question's identifier with its text, both required, non-null strings.
 */
package com.bralenor.domtracker.domain.model

data class RatingQuestion(
    val id: String,
    val text: String
)

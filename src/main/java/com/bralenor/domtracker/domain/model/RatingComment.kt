/*
 * Describes the comment part of a rating, with every field nullable.
 */
package com.bralenor.domtracker.domain.model

data class RatingComment(
    val id: String?,
    val placeholder: String?,
    val text: String?
)

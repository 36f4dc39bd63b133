/*
 * Holds the nullable text of one answer as an immutable value.
 */
package com.bralenor.domcommons.domain.models.loyalty

data class Answer (
    val text: String?
)

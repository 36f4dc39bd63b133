/*
 * Holds the text of an InfoItem's answer, which may be null.
 */
package com.bralenor.loyalty.domain.models

data class Answer(
    val text: String?,
)

/*
 * Pairs a question string with its Answer, and either one may be null.
 */
package com.bralenor.loyalty.domain.models

data class InfoItem(
    val question: String?,
    val answer: Answer?,
)

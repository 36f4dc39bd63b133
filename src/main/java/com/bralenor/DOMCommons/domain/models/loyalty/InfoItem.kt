/*
 * Pairs a nullable question string with its nullable Answer as one value.
 */
package com.bralenor.domcommons.domain.models.loyalty

data class InfoItem (
    val question: String?,
    val answer: Answer?
)

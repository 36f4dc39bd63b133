/*
 * Pairs a nullable id with nullable description text for a disclaimer.
 */
package com.bralenor.domcommons.domain.models

data class DisclaimerDescriptions (
    val id: String?,
    val descriptionMD: String?,
)

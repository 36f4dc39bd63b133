/*
 * Wraps a single nullable id that identifies a disclaimer icon.
 */
package com.bralenor.domcommons.domain.models

data class DisclaimerIcon (
    val id: String?
)

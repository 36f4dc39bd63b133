/*
 * Pairs a portion identifier with its label; equality compares both fields.
 */
package com.bralenor.domcommons.domain.models

data class PortionOption(
    val id: String,
    val label: String
)

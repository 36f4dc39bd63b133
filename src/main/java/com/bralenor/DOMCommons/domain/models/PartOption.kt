/*
 * Pairs an option id with its display label; both are required.
 */
package com.bralenor.domcommons.domain.models

data class PartOption(
    val id: String,
    val label: String
)

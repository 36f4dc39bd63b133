/*
 * Immutable pair of a non-null id and label, both required.
 */
package com.bralenor.domproduct.domain.model

data class PartOption(
    val id: String,
    val label: String
)

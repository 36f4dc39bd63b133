/*
 * Pairs an optional id with an optional value, and either may be null.
 */
package com.bralenor.domproduct.domain.model

data class SelectedFlightOption(
    val id: String?,
    val value: String?
)

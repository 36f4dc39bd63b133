/*
 * Pairs a make id with its name; both default to empty strings.
 */
package com.bralenor.domcommons.domain.models

data class VehicleMake(
    val id: String = "",
    val make: String = ""
)

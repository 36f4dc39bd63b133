/*
 * Pairs an id with a make name, and both default when omitted.
 */
package com.bralenor.domcheckout.domain.model.vehicle

data class VehicleMake(
    val id: String = "",
    val make: String = ""
)

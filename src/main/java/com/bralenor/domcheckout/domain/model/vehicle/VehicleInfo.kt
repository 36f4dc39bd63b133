/*
 * Carries vehicle and contact details, with every field nullable, including the save flag.
 */
package com.bralenor.domcheckout.domain.model.vehicle

data class VehicleInfo(
    val color: String?,
    val make: String?,
    val model: String?,
    val orderPlacement: String?,
    val cellPhone: String?,
    val saveVehicleInfo: Boolean?
)

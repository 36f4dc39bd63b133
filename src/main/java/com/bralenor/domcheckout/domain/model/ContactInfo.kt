/*
 * Contact record whose names, email and phone must be given; extension, offer flag and vehicle
 * info default to null.
 */
package com.bralenor.domcheckout.domain.model

import com.bralenor.domcheckout.domain.model.vehicle.VehicleInfo

data class ContactInfo(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val phoneExtension: String? = null,
    val emailOfferOptInAndOut: Boolean? = null,
    val vehicleInfo: VehicleInfo? = null
)

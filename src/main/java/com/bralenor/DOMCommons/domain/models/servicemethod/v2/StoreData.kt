/*
 * Flat record of one store: identity, address parts, ETA and open-label text, an open flag and
 * optional availability details.
 */
package com.bralenor.domcommons.domain.models.servicemethod.v2

data class StoreData(
    val id: String,
    val etaMinutes: String,
    val address: String,
    val phone: String?,
    val city: String,
    val region: String,
    val street: String,
    val postalCode: String?,
    val openLabel: String?,
    val isOpen: Boolean,
    val storeAvailability: StoreAvailabilityData?
)

/*
 * Immutable value type for one store: address parts, contact, open and online flags, and optional
 * coordinates and availability.
 */
package com.bralenor.domservicemethod.domain.model



/**
 * Both wait-time fields are held as text rather than numbers, and the estimated wait may be null.
 */
data class StoreData(
    val id: String,
    val etaMinutes: String,
    val estimatedWaitMinutes: String?,
    val address: String,
    val phone: String?,
    val city: String,
    val region: String,
    val street: String,
    val postalCode: String?,
    val openLabel: String?,
    val isOpen: Boolean,
    val isOnlineNow: Boolean,
    val latLng: Pair<Double, Double>?,
    val storeAvailability: StoreAvailabilityData?
)

/*
 * Combines the provider's last known location with the address it looks up for that location into
 * a CustomerLocationInfo, taking the coordinates from the location and letting every address field
 * be null.
 */
package com.bralenor.domlocationsdk.usecase

import com.bralenor.domlocationsdk.data.LocationProvider
import com.bralenor.domlocationsdk.domain.model.CustomerLocationInfo
import com.bralenor.domlocationsdk.domain.model.StateUSInfo

/**
 * The customer's location with its address; null when the device gives no location.
 */
class GetLocationUseCase(private val locationProvider: LocationProvider) {

    suspend fun getLocation(): CustomerLocationInfo? {
        val location = locationProvider.getLastLocation() ?: return null
        val address = locationProvider.getAddress(location)
        // The street line joins the house number and street name with a space, so 12 and Main St
        // give 12 Main St; with neither of them, the empty join becomes null.
        return CustomerLocationInfo(
            latitude = location.latitude,
            longitude = location.longitude,
            streetAddress = listOfNotNull(address?.subThoroughfare, address?.thoroughfare)
                .joinToString(" ").ifEmpty { null },
            city = address?.locality,
            zipCode = address?.postalCode,
            stateUSInfo = StateUSInfo.fromAdminArea(address?.adminArea),
        )
    }
}

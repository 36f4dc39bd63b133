package com.bralenor.domlocationsdk.data

import android.location.Address
import android.location.Location

/**
 * The device's last known position and the address at a position.
 */
interface LocationProvider {
    suspend fun getLastLocation(): Location?

    suspend fun getAddress(location: Location): Address?
}

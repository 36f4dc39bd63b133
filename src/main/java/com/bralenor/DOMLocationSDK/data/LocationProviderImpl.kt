/*
 * Gives the location SDK the device's last known position and the address at a position.
 * getLastLocation checks permission and whether location is on, then awaits the fused client's
 * cached fix. getAddress runs the Geocoder on the IO dispatcher. Both return null instead of
 * throwing on the caught failures.
 */
package com.bralenor.domlocationsdk.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Reads the fused provider's last location (null without a location permission or with location services off) and
 * reverse-geocodes it with the platform Geocoder.
 */
class LocationProviderImpl(
    private val context: Context,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val geocoder: Geocoder,
) : LocationProvider {

    /**
     * Looked up lazily, on the first call of getLastLocation that passes the permission check.
     */
    private val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override suspend fun getLastLocation(): Location? {
        // Either fine or coarse permission is enough; without one, or with location services off,
        // the fused client is not asked at all.
        if (!hasLocationPermission() || !LocationManagerCompat.isLocationEnabled(locationManager)) return null
        return try {
            // The cached fix itself may be null, for example when no fix has been taken yet.
            fusedLocationProviderClient.lastLocation.await()
        } catch (e: SecurityException) {
            null
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * The blocking getFromLocation overload is deprecated on newer API levels; because it blocks,
     * it runs on the IO dispatcher.
     */
    @Suppress("DEPRECATION")
    override suspend fun getAddress(location: Location): Address? = withContext(Dispatchers.IO) {
        try {
            // Asks for at most one result; a null or empty list gives null.
            geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            // The Geocoder throws IOException when its service cannot be reached and
            // IllegalArgumentException for out-of-range coordinates; both give null.
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun hasLocationPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}

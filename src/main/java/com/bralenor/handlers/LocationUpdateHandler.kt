package com.bralenor.handlers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.concurrent.TimeUnit

/**
 * Requests the device's location updates from the fused location provider while a screen or service needs
 * them, and hands each fix to the listener set (a context that is a listener is taken as one).
 */
class LocationUpdateHandler(private val context: Context) {

    /**
     * Receives the fixes; the first arrives as soon as the provider has one.
     */
    interface OnLocationDataListener {
        fun onLocationCompleted(location: Location?)
    }

    private var listener: OnLocationDataListener? = context as? OnLocationDataListener
    private val client by lazy { LocationServices.getFusedLocationProviderClient(context) }
    private var requesting = false

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            listener?.onLocationCompleted(result.lastLocation)
        }
    }

    fun setLocationCompletedListener(listener: OnLocationDataListener?) {
        this.listener = listener
    }

    /**
     * Starts the updates when location may be used; without the permission or with location off nothing
     * is requested.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        if (requesting || !canUseLocationService(context)) return
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS)
            .setMinUpdateIntervalMillis(FASTEST_INTERVAL_MS)
            .build()
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
        requesting = true
    }

    fun disconnectLocationUpdate() {
        if (!requesting) return
        client.removeLocationUpdates(callback)
        requesting = false
    }

    companion object {
        private val UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10)
        private val FASTEST_INTERVAL_MS = TimeUnit.SECONDS.toMillis(5)
        private val TWO_MINUTES_MS = TimeUnit.MINUTES.toMillis(2)
        private const val SIGNIFICANTLY_LESS_ACCURATE_METERS = 200

        /**
         * True when the app holds a location permission and the device's location is switched on.
         */
        @JvmStatic
        fun canUseLocationService(context: Context): Boolean {
            val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
            return granted && LocationManagerCompat.isLocationEnabled(manager)
        }

        /**
         * Whether a new fix should replace the current one: any fix beats none; a fix more than two minutes
         * newer wins, one more than two minutes older loses; otherwise the more accurate wins, a newer one of
         * equal accuracy wins, and a newer, slightly less accurate one from the same provider wins.
         */
        @JvmStatic
        fun isBetterLocation(currentBestLocation: Location?, location: Location): Boolean {
            if (currentBestLocation == null) return true
            val timeDelta = location.time - currentBestLocation.time
            if (timeDelta > TWO_MINUTES_MS) return true
            if (timeDelta < -TWO_MINUTES_MS) return false
            val isNewer = timeDelta > 0
            val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
            val isMoreAccurate = accuracyDelta < 0
            val isLessAccurate = accuracyDelta > 0
            val isSignificantlyLessAccurate = accuracyDelta > SIGNIFICANTLY_LESS_ACCURATE_METERS
            val isFromSameProvider = location.provider == currentBestLocation.provider
            return when {
                isMoreAccurate -> true
                isNewer && !isLessAccurate -> true
                isNewer && !isSignificantlyLessAccurate && isFromSameProvider -> true
                else -> false
            }
        }
    }
}

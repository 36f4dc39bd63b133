/*
 * Sets up and handles a dwell geofence around the store for drive-up carryout auto check-in.
 * onOrderPlaced checks service method, opt-in, remote feature flag and background location
 * permission. If permission is missing, it parks an AutoCheckInGeofenceInfo in the session;
 * requestPermissionIfNotGranted reads it to prompt once, and setGeofenceIfPermissionGranted later
 * turns it into a geofence. A successful add starts GeofenceLocationService. When
 * GeofenceBroadcastReceiver reports a dwell, onFenceTripped removes the fences, starts
 * GeofenceCheckInService with their ids and stops the location service.
 */
package com.bralenor.storecheckin.duc.geofence

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.store.StoreCoordinates
import com.bralenor.ecommerce.order.models.tracker.CarsideOrder
import com.bralenor.factory.Factory
import com.bralenor.storecheckin.duc.fragments.TrackerDucBaseFragment
import com.bralenor.utils.AlertType
import com.bralenor.utils.PermissionUtil
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

import java.util.ArrayList

object DCDHelper {

    //dwell time set to 20 seconds
    private const val DWELL_TIME_IN_MILLISECONDS = (1000 * 20).toInt()

    // expiring the fences after 2 hours
    const val EXPIRATION_TIME_IN_MILLISECONDS: Long = 1000 * 60 * 120

    /**
     * Fence radius in meters, as setCircularRegion expects.
     */
    private const val RADIUS = 100f
    private const val TAG = "DCDHelper"


    /**
     * Both callers in this object check background location permission before reaching this
     * method.
     */
    @SuppressLint("MissingPermission")
    private fun setStoreGeofence(context: Context, fenceId: String, storeCoordinates: StoreCoordinates) {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        // From API 31 (S) a PendingIntent must declare mutability: mutable, as Play services fills
        // the geofencing event into it; older releases get only FLAG_UPDATE_CURRENT.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The same Intent and request code 0 yield the same PendingIntent on every call, so
        // FLAG_UPDATE_CURRENT reuses it rather than creating one per order.
        val geofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags)
        LogUtil.d(TAG, "Adding geofence @ ${storeCoordinates.storeLatitude},${storeCoordinates.storeLongitude} for $fenceId")

        val geofencingClient = LocationServices.getGeofencingClient(context)
        // One circular fence is keyed by the order GUID and fires only on dwell, meaning the
        // device stays within 100 m for 20 s. It is dropped after the expiration time whether or
        // not it fired.
        val geofencingRequest = GeofencingRequest.Builder()
                .addGeofence(Geofence.Builder()
                        .setRequestId(fenceId)
                        .setCircularRegion(storeCoordinates.storeLatitude.toDouble(), storeCoordinates.storeLongitude.toDouble(), RADIUS)
                        .setLoiteringDelay(DWELL_TIME_IN_MILLISECONDS)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                        .setExpirationDuration(EXPIRATION_TIME_IN_MILLISECONDS)
                        .build())
                .build()
        val task = geofencingClient.addGeofences(geofencingRequest, geofencePendingIntent)
        // The listeners run asynchronously once Play services answers, so this method returns
        // before the outcome is known.
        task?.apply {
            addOnSuccessListener { onStoreGeofenceAdded(fenceId, context) }
            addOnFailureListener { onStoreGeofenceFailed(fenceId) }
        }
    }

    private fun onStoreGeofenceAdded(geofenceId: String, context: Context) {
        LogUtil.i(TAG, "Store geofence successfully added : $geofenceId")
        Analytics.trackEvent(Analytics.Builder()
            .eventName("Geofence_Set_Successful")
            .group("Drive Up Carryout")
            .build())
        // Only a successful add starts the location service; a failure just logs and tracks the
        // event.
        GeofenceLocationService.start(context)
    }

    private fun onStoreGeofenceFailed(geofenceId: String) {
        LogUtil.e(TAG, "Failed to add store geofence: $geofenceId")
        Analytics.trackEvent(Analytics.Builder()
            .eventName("Geofence_Set_Failure")
            .group("Drive Up Carryout")
            .build())
    }


    /**
     * Called by GeofenceBroadcastReceiver for dwell transitions. The request ids collected here
     * are the order GUIDs the fences were registered with.
     */
    fun onFenceTripped(context: Context, triggeringGeofences: List<Geofence>) {
        LogUtil.i(TAG, "on store fence tripped")
        val geofenceIds = ArrayList<String>(triggeringGeofences.size)
        val geofencingClient = LocationServices.getGeofencingClient(context)
        for (geofence in triggeringGeofences) {
            geofenceIds.add(geofence.requestId)
        }
        // Removing the fired fences stops them triggering again. The removal is asynchronous, and
        // the check-in service is started without waiting for it.
        val task = geofencingClient.removeGeofences(geofenceIds)
        task.apply {
            addOnSuccessListener { onGeofenceRemoved() }
            addOnFailureListener { onGeofenceRemoveFailed() }
        }
        // Tracks one analytics event per tripped fence, and the event itself does not carry the
        // id.
        geofenceIds.forEach {
            LogUtil.i(TAG, "GeoFence tripped for id : $it")
            Analytics.trackEvent(Analytics.Builder()
                    .eventName("Geofence_Triggered")
                    .group("Drive Up Carryout")
                    .build())
        }

        GeofenceCheckInService.start(context, geofenceIds)
        // Pairs with the start in onStoreGeofenceAdded.
        GeofenceLocationService.stop(context)
    }

    private fun onGeofenceRemoveFailed() {
        LogUtil.e(TAG, "Failed to remove geofence")
    }

    private fun onGeofenceRemoved() {
        LogUtil.i(TAG, "Geofence successfully removed")
    }

    @SuppressLint("MissingPermission")
    fun onOrderPlaced(context: Context, session: MobileAppSession) {
        val orderData = session.orderData
        val storeCoordinates = session.storeProfile.storeCoordinates
        // Each guard returns without touching the session. Only the permission guard stores state,
        // so the fence can still be set once permission arrives.
        if (orderData.serviceMethod != ServiceMethod.CARSIDE) {
            LogUtil.i(TAG, "Service method is not car side delivery: ${orderData.serviceMethod}")
            return
        }
        if (!session.dcdAutoCheckInOptedIn) {
            LogUtil.i(TAG, "Not opted in for auto check in")
            return
        }
        val isDCDAutoCheckIn = Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_AUTO_CHECK_IN)
        if (!isDCDAutoCheckIn) {
            LogUtil.i(TAG, "LD auto check-in feature not enabled")
            return
        }
        if (!PermissionUtil.isBackgroundLocationPermissionGranted(context)) {
            LogUtil.i(TAG, "Location permission not granted to set geofence")
            // Both flags start false. requestPermissionIfNotGranted and
            // setGeofenceIfPermissionGranted later read this record.
            session.autoCheckInGeofenceInfo =
                    AutoCheckInGeofenceInfo(orderData.pulseOrderGUID, session.storeProfile.storeCoordinates, false, false)
            return
        }
        setStoreGeofence(context, orderData.pulseOrderGUID, storeCoordinates)
    }

    /**
     * Returns null when nothing is pending, otherwise Unit. permissionRequested is set before the
     * dialog shows, so the dialog appears at most once per stored record, whichever button is
     * pressed.
     */
    fun requestPermissionIfNotGranted(session: MobileAppSession, fragment: TrackerDucBaseFragment): Unit? =
        session.autoCheckInGeofenceInfo?.let {
            if (!it.permissionGranted && !it.permissionRequested) {
                it.permissionRequested = true
                fragment.generateSimpleAlertDialog(AlertType.DCD_LOCATION_PERMISSION_REQUIRED)
                        .setPositiveButtonListener { openAppSettings(fragment) }
                        .setNegativeButtonListener { trackPermissionCancel() }
                        .show(fragment.childFragmentManager)
                LogUtil.i(TAG, "Location Permission requested")
            }
        }

    private fun openAppSettings(fragment: TrackerDucBaseFragment) {
        // Opens the system app-details screen for this package, where the user can change the
        // app's permissions.
        fragment.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:${fragment.requireContext().packageName}")))

        Analytics.trackEvent(Analytics.Builder()
                .pageName("DCD_Permission_Popup_Presented")
                .eventName("DCD_Permission_Popup_AppSettings")
                .group("Drive Up Carryout")
                .build())
    }

    private fun trackPermissionCancel() {
        Analytics.trackEvent(Analytics.Builder()
            .pageName("DCD_Permission_Popup_Presented")
            .eventName("DCD_Permission_Popup_Cancel")
            .group("Drive Up Carryout")
            .build())
    }


    /**
     * Gives the resource only when auto check-in is on, from either the tracker order or the
     * session opt-in, and background location is granted. A null order counts as not enabled. For
     * example, opted in with permission denied gives null.
     */
    fun getInformationText(context: Context, checkInStatus: CarsideOrder?, dcdAutoCheckInOptedIn: Boolean): Int? {
        val informationTextId = if ((checkInStatus?.autoCheckInEnabled == true || dcdAutoCheckInOptedIn)
                && PermissionUtil.isBackgroundLocationPermissionGranted(context)) {
            R.string.dcd_auto_check_in_on_device_information
        } else {
            null
        }
        return informationTextId
    }

    /**
     * Requires the remote flag and Android 10 (API 29) or later.
     */
    fun isAutoCheckInAllowed() = Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_AUTO_CHECK_IN) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Returns null when nothing is pending. The fence is set, and the record cleared so it is set
     * only once, only if the prompt was already shown and permission is now granted; otherwise the
     * record stays for a later call.
     */
    fun setGeofenceIfPermissionGranted(context: Context, session: MobileAppSession): Unit? =
        session.autoCheckInGeofenceInfo?.let {
            if (it.permissionRequested && PermissionUtil.isBackgroundLocationPermissionGranted(context)) {
                setStoreGeofence(context, it.orderId, it.coordinate)
                session.autoCheckInGeofenceInfo = null
            }
        }
}

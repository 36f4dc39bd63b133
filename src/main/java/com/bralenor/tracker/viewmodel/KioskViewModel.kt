/*
 * Drives the kiosk beacon modal for carryout orders. showDialog decides whether the modal should
 * appear, and setupDialog and getFeaturesEnabled report which of GPS, location permission and
 * Bluetooth are already on. The click handlers log analytics and then ask for Bluetooth or
 * location. Each outcome is passed as a Status to the shared status object that getStatus exposes,
 * and trackDismiss and setupDialog label their analytics from the Status held there. showDialog
 * must run before setupDialog, because it loads the shown date that setupDialog tests.
 */
package com.bralenor.tracker.viewmodel

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.p
import androidx.lifecycle.y
import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.AmazonUtil
import com.bralenor.android.sdk.common.DateUtil
import com.bralenor.common.location.LocationDataSource
import com.bralenor.ecommerce.order.error.PlaceOrderErrorCode
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.helper.PreferenceProvider
import com.bralenor.helper.PushHelper
import com.bralenor.utils.BuildConfigUtil
import com.bralenor.utils.PermissionUtil
import com.google.android.gms.common.api.h_2
import kotlinx.coroutines.ba
import kotlinx.coroutines.launch
import java.util.Calendar

class KioskViewModel(private val mSession: MobileAppSession) : y() {

    /**
     * Single holder of the modal's Status; every handler below writes to it, and buildGroup reads
     * it back to pick the analytics group.
     */
    private val status = p<Status>()

    enum class Status {
        SHOW_KIOSK_DIALOG,
        KIOSK_ALL_ENABLED,
        DISMISS_KIOSK_DIALOG,
        ENABLE_LOCATION,
        LOCATION_ENABLED,
        LOCATION_CANCELED,
        BLUETOOTH_ENABLED,
        LOCATION_AND_BLUETOOTH_ENABLED,
        LOCATION_RESOLUTION_REQUIRED,
        REQUEST_LOCATION_PERMISSION
    }

    companion object {
        /**
         * Milliseconds in one day (24 × 60 × 60 × 1000), used to turn the configured day count
         * into a period.
         */
        const val DAYS_TO_MILLIS = 86400000L
    }

    /**
     * Last time the modal was shown, loaded from preferences by showDialog; it stays 0 until
     * showDialog reaches that step, and the code treats 0 as never shown.
     */
    private var kioskDialogDate: Long = 0L
    /**
     * Set only when enableLocation gets response status 2, from that response's resolvable.
     */
    var apiException: h_2? = null
    /**
     * Copied from showDialog's argument only when the modal is about to be shown.
     */
    var errorCode: PlaceOrderErrorCode? = null

    fun getStatus(): p<Status> {
        return status
    }

    fun onEnableAllClicked() {
        Analytics.trackEvent(
            Analytics.Builder()
                .pageName("Beacon Modal")
                .eventName("Enable both").build()
        )
        // Bluetooth goes first, so BLUETOOTH_ENABLED is passed to status before ENABLE_LOCATION.
        enableBluetooth()
        requestEnableLocation()
    }

    fun onEnableBluetoothClicked() {
        Analytics.trackEvent(
            Analytics.Builder()
                .pageName("Beacon Modal")
                .eventName("Enable Bluetooth").build()
        )
        enableBluetooth()
    }

    fun onEnableLocationClicked() {
        Analytics.trackEvent(
            Analytics.Builder()
                .pageName("Beacon Modal")
                .eventName("Enable Location Services").build()
        )
        requestEnableLocation()
    }

    fun requestEnableLocation() {
        // Only signals the UI to start the location flow; the request itself happens in
        // enableLocation, which this class never calls.
        status.a(Status.ENABLE_LOCATION)
    }

    private fun enableBluetooth() {
        BluetoothAdapter.getDefaultAdapter().enable()
        status.a(Status.BLUETOOTH_ENABLED)
    }

    /**
     * Called once location is confirmed; the Bluetooth flag picks between LOCATION_ENABLED and
     * LOCATION_AND_BLUETOOTH_ENABLED.
     */
    fun locationEnabled(isBluetoothEnabled: Boolean) {
        if (!isBluetoothEnabled) {
            status.a(Status.LOCATION_ENABLED)
        } else {
            status.a(Status.LOCATION_AND_BLUETOOTH_ENABLED)
        }
    }

    fun onCloseClicked() {
        trackDismiss("Close")
        status.a(Status.DISMISS_KIOSK_DIALOG)
    }

    fun onDismissDialog() {
        trackDismiss("Continue Tracker")
        status.a(Status.DISMISS_KIOSK_DIALOG)
    }

    private fun trackDismiss(eventName: String) {
        val builder = Analytics.Builder().eventName(eventName)
        // The group comes from the Status current at dismissal, before DISMISS_KIOSK_DIALOG
        // replaces it, so the event records what the user had enabled.
        buildGroup(builder, status.a())
        Analytics.trackEvent(builder.build())
    }

    fun enableLocation(context: Context, isBluetoothEnabled: Boolean) {
        // The request runs in a launched coroutine, so this method returns before any status
        // change, and code after the call cannot rely on the outcome.
        ba.a.launch {
            val response = LocationDataSource().requestLocation(context)
            // Status 3 leads to the permission check, status 2 passes LOCATION_RESOLUTION_REQUIRED
            // and keeps response.resolvable in apiException, and any other status changes nothing.
            if (response.status == 3) {
                requestLocationPermissionIfNecessary(context, isBluetoothEnabled)
            } else {
                if (response.status == 2) {
                    getStatus().a(Status.LOCATION_RESOLUTION_REQUIRED)
                    apiException = response.resolvable
                }
            }
        }
    }

    fun requestLocationPermissionIfNecessary(context: Context, isBluetoothEnabled: Boolean) {
        // With fine location granted, locationEnabled picks the Status; otherwise the UI is asked
        // to request the permission.
        if (PermissionUtil.isPermissionGranted(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            locationEnabled(isBluetoothEnabled)
        } else {
            status.a(Status.REQUEST_LOCATION_PERMISSION)
        }
    }

    fun locationCanceled() {
        status.a(Status.LOCATION_CANCELED)
    }

    /**
     * Maps the three enabled Statuses to group labels; null or any other Status leaves the builder
     * without a group.
     */
    private fun buildGroup(builder: Analytics.Builder, currentStatus: Status?) {
        if (currentStatus != null) {
            when(currentStatus) {
                Status.LOCATION_ENABLED -> {
                    builder.group("Location enabled")
                }
                Status.BLUETOOTH_ENABLED -> {
                    builder.group("Bluetooth enabled")
                }
                Status.LOCATION_AND_BLUETOOTH_ENABLED -> {
                    builder.group("Both Enabled")
                }
                else -> {}
            }
        }
    }

    fun getFeaturesEnabled(locationManager: LocationManager, isLocationPermissionGranted: Boolean, isBluetoothEnabled: Boolean) {
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // With all three on, the result is LOCATION_AND_BLUETOOTH_ENABLED; otherwise at most one
        // check below can match. Example: Bluetooth on, GPS on and permission missing gives
        // BLUETOOTH_ENABLED only, and nothing on leaves status untouched.
        if (isSettingsEnabled(isGpsEnabled, isLocationPermissionGranted, isBluetoothEnabled)) {
            status.a(Status.LOCATION_AND_BLUETOOTH_ENABLED)
        } else {
            if (isBluetoothEnabled) {
                status.a(Status.BLUETOOTH_ENABLED)
            }
            if (isGpsEnabled && isLocationPermissionGranted) {
                status.a(Status.LOCATION_ENABLED)
            }
        }
    }

    fun getKioskDialogPeriod(): Long {
        BuildConfigUtil.isDebugMode()
        val kioskDialogPeriod =
            (mSession.getApplicationConfiguration().getKioskDialogTime() * DAYS_TO_MILLIS).toLong()
        return kioskDialogPeriod
    }

    /**
     * Shows the kiosk dialog for carryout orders at kiosk stores, depending on the
     * configured period and the current location and Bluetooth settings.
     * */
    fun showDialog(
        errorCode: PlaceOrderErrorCode?,
        isTrackingActive: Boolean,
        isDialogSuppressed: Boolean,
        activity: Activity,
        adapter: BluetoothAdapter?
    ) {
        val manager =
            activity.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
        // Nested guards require active tracking without suppression, a carryout order, a Bluetooth
        // adapter, a kiosk store and a non-Amazon device; failing any one returns without touching
        // status.
        if (isTrackingActive && !isDialogSuppressed) {
            if (mSession.getOrderData().getServiceMethod() == ServiceMethod.CARRYOUT && adapter != null) {
                if (mSession.getStoreProfile()
                        .isHasKiosk && !AmazonUtil.isAmazonDevice()
                ) {
                    val kioskDialogPeriod = getKioskDialogPeriod()
                    // A period of 0 turns the modal off.
                    if (kioskDialogPeriod == 0L) return
                    // Kept in the field so setupDialog can later tell a first showing from a
                    // repeat.
                    kioskDialogDate = PreferenceProvider.getPreferencesHelper().getKioskShownDate()
                    val isSettingsEnabled = isSettingsEnabled(
                        manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                        PermissionUtil.isLocationPermissionGranted(activity),
                        adapter.isEnabled
                    )
                    // Shows the modal in two cases: it was never shown (date 0) and all settings
                    // are already on, or DateUtil.dateAfter is true for the stored date and period
                    // and at least one setting is still off.
                    if ((kioskDialogDate == 0L && isSettingsEnabled) || (DateUtil.dateAfter(
                            kioskDialogDate,
                            kioskDialogPeriod
                        ) && !isSettingsEnabled)
                    ) {
                        this.errorCode = errorCode
                        PushHelper.getInstance().stopInAppMessage(activity)
                        status.a(Status.SHOW_KIOSK_DIALOG)
                    }
                }
            }
        }
    }

    fun setupDialog(
        locationManager: LocationManager,
        isLocationPermissionGranted: Boolean,
        isBluetoothEnabled: Boolean
    ) {
        // A first showing with everything on gets KIOSK_ALL_ENABLED. Any other case goes to
        // getFeaturesEnabled, which leaves status unchanged when nothing is on, so the analytics
        // group below can come from an earlier Status.
        if (kioskDialogDate == 0L && (isSettingsEnabled(
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                isLocationPermissionGranted,
                isBluetoothEnabled
            ))
        ) {
            status.a(Status.KIOSK_ALL_ENABLED)
        } else {
            getFeaturesEnabled(locationManager, isLocationPermissionGranted, isBluetoothEnabled)
        }
        val builder =
            Analytics.Builder().pageName("Beacon Modal")
        buildGroup(builder, status.a())
        Analytics.trackEvent(builder.build())
    }

    fun setKioskDate() {
        val currentTime = Calendar.getInstance().timeInMillis
        // Stores the current time as the shown date; showDialog reads it back, so the 0 that marks
        // a first showing is replaced and the period count starts.
        PreferenceProvider.getPreferencesHelper().setKioskShownDate(currentTime)
    }

    private fun isSettingsEnabled(
        isGpsEnabled: Boolean,
        isLocationPermissionGranted: Boolean,
        isBluetoothEnabled: Boolean
    ): Boolean {
        // All three must be true; one false setting makes the whole check false.
        return (isGpsEnabled && isBluetoothEnabled && isLocationPermissionGranted)
    }
}

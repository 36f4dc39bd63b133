/*
 * Receives the geofencing broadcast from Play services and passes the triggering geofences to
 * DCDHelper.onFenceTripped, for dwell transitions only.
 */
package com.bralenor.storecheckin.duc.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.bralenor.android.sdk.common.LogUtil
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

class GeofenceBroadcastReceiver : BroadcastReceiver() {
    private companion object {
        const val TAG = "GeofenceBroadcastReceiver"

    }
    /**
     * A null context or intent, a null event, or an event reporting an error all end handling with
     * no further action. Any transition other than dwell is logged and ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            LogUtil.e(TAG, "Geofence intent is null.")
            return
        }

        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        geofencingEvent?.apply {

            if (hasError()) {
                LogUtil.e(TAG, "Geofence intent has error : $errorCode")
                return
            }

            LogUtil.i(TAG, "Geofence onHandleIntent called : $geofenceTransition")

            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                triggeringGeofences?.forEach {
                    LogUtil.i(TAG, "Geofence ${it.requestId} triggered")
                }
                // A null triggering list skips the handoff, so no fences are removed and no
                // check-in starts.
                triggeringGeofences?.let { DCDHelper.onFenceTripped(context, it) }
            }
        }
    }
}

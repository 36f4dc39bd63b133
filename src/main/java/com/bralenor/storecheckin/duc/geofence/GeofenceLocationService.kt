/*
 * Runs a foreground service that keeps location updates going while geofence tracking is active,
 * and ends it either after two hours or on request. start sends the start action through
 * startForegroundService, and onStartCommand then shows the tracking notification, calls
 * requestLocationUpdates and re-arms a delayed runnable that calls stop. The stop action,
 * delivered through stopPendingIntent, ends the service with stopSelf, and onDestroy disconnects
 * updates and cancels the timeout.
 */
package com.bralenor.storecheckin.duc.geofence

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.lifecycle.LifecycleService
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.handlers.LocationUpdateHandler
import com.bralenor.notification.NotificationUI
import com.bralenor.notification.PendingIntentUtil
import java.util.concurrent.TimeUnit

/**
 * Foreground service to start Geofence location tracking and update.
 */
class GeofenceLocationService: LifecycleService() {

    private val locationUpdateHandler: LocationUpdateHandler by lazy { LocationUpdateHandler(this) }

    private val handler: Handler by lazy { Handler() }

    /**
     * Calls the companion stop, which stops this service through stopService once the two-hour
     * timeout posted in onStartCommand fires.
     */
    private val runnable = Runnable { stop(this) }

    override fun onCreate() {
        super.onCreate()
        LogUtil.i(TAG, "Geofence service created")
    }

    override fun onDestroy() {
        locationUpdateHandler.disconnectLocationUpdate()
        // Removing the runnable keeps a pending timeout from calling stop after the service has
        // been destroyed.
        handler.removeCallbacks(runnable)
        stopForeground(true)
        super.onDestroy()
        LogUtil.i(TAG, "Geofence service destroyed")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogUtil.i(TAG, "Geofence Service Started with action ${intent?.action}")
        // A null intent or an unknown action matches neither branch and has no effect.
        when (intent?.action) {
            GEOFENCE_TRACKING_START -> {
                // A service launched with startForegroundService must call startForeground soon
                // after starting, or the system ends it.
                startForeground(GEOFENCE_NOTIFICATION_ID, NotificationUI(this).createLocationTrackingNotification())
                LogUtil.d(TAG, "Starting Geofence service in foreground")
                locationUpdateHandler.requestLocationUpdates()
                // Clearing before posting restarts the two-hour window on each start action
                // instead of stacking timeouts: starts at hour 0 and hour 1 stop the service at
                // hour 3.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, TimeUnit.HOURS.toMillis(2))
            }
            GEOFENCE_TRACKING_STOP -> {
                stopSelf()
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so a start action resumes tracking.
        return START_REDELIVER_INTENT
    }

    companion object {

        private const val TAG = "GeofenceService"

        private const val GEOFENCE_NOTIFICATION_ID = 100

        private const val GEOFENCE_TRACKING_START = "dominos.intent.action.GEOFENCE_TRACKING_START"
        private const val GEOFENCE_TRACKING_STOP = "dominos.intent.action.GEOFENCE_TRACKING_STOP"

        /**
         * Start the foreground service
         * @param context The Context
         * @return [Intent] that started service
         */
        fun start(context: Context): Intent {
            val geofenceIntent = Intent(context, GeofenceLocationService::class.java).apply {
                action = GEOFENCE_TRACKING_START
            }
            context.startForegroundService(geofenceIntent)
            return geofenceIntent
        }

        /**
         * Stop the foreground service immediately
         * @param context The Context
         */
        @SuppressLint("NewApi")
        fun stop(context: Context): Boolean {
            // Returns true only if a running instance was found and stopped.
            return context.stopService(Intent(context, GeofenceLocationService::class.java))
        }

        /**
         * Get pending intent to stop the Geofence service.
         */
        fun stopPendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, GeofenceLocationService::class.java).apply {
                action = GEOFENCE_TRACKING_STOP
            }
            // Redirect intent to service
            return PendingIntent.getService(context, 0, intent, PendingIntentUtil.availableFLAGS)
        }
    }
}

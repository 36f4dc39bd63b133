/*
 * Background service that polls one order's tracker status and broadcasts each result. A START
 * intent tears down earlier state and reads the TrackerInfo. It then builds a
 * TrackerServiceController on a fresh IO scope and starts polling with this service as the
 * listener. Each callback becomes a broadcast on ACTION_TRACKER_SERVICE, tagged by
 * TRACKER_STATUS_TYPE. After each status the service stops itself if it has run past an hour. If
 * the task is removed, the service schedules its own restart with the last known status one second
 * later.
 */
package com.bralenor.tracker.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.content.ContextCompat

import com.bralenor.App
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.model.TrackerInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class TrackerService : Service(), TrackerServiceController.TrackerListener {

    /**
     * Holds the last intent received, of any action. onTaskRemoved reuses it to build the restart
     * intent.
     */
    private var startIntent: Intent? = null
    private var viewModelJob: Job? = null
    private var bgViewModelScope: CoroutineScope? = null
    /**
     * Null until a START with TrackerInfo arrives. Until then handleServiceExpire never stops the
     * service.
     */
    private var serviceStartTimeMillis: Long? = null
    private var serviceController: TrackerServiceController? = null
    private var trackerInfo: TrackerInfo? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * TrackerInfo is attached whenever it is known, so every receiver gets it alongside the status
     * type.
     */
    private fun sendBroadcast(status: String, orderStatus: TrackerOrderStatus? = null) {
        LogUtil.d(TAG, "Tracker status, sending broadcast...")
        val broadcast = Intent(ACTION_TRACKER_SERVICE)
        broadcast.putExtra(TRACKER_STATUS_TYPE, status)
        if (orderStatus != null) {
            broadcast.putExtra(TRACKER_ORDER_STATUS, orderStatus)
        }
        if (trackerInfo != null) {
            broadcast.putExtra(TRACKER_INFO_STATUS, trackerInfo)
        }
        sendBroadcast(broadcast)
    }

    override fun onFailure() {
        sendBroadcast(TRACKER_STATUS_FAILURE)
        // stopSelf leads to onDestroy, which stops polling and unregisters the receiver.
        stopSelf()
    }

    /**
     * Called when a new status (one that is different from the last polled update) is returned.
     */
    override fun onStatusChangedResponse(trackerOrderStatus: TrackerOrderStatus) {
        sendBroadcast(TRACKER_STATUS_CHANGED, trackerOrderStatus)
        handleServiceExpire()
    }

    override fun onStatusInvalidToPoll() {
        // Stops without sending any broadcast, unlike onFailure.
        stopSelf()
    }

    /**
     * Called when a status is handed back to the service.
     */
    override fun onStatusResponse(trackerOrderStatus: TrackerOrderStatus) {
        sendBroadcast(TRACKER_STATUS_REGULAR, trackerOrderStatus)
        handleServiceExpire()
    }

    /**
     * The check is strictly greater than. Started at 0 ms, a status at 3,600,000 ms keeps the
     * service running, while one at 3,600,001 ms stops it. The check runs only when a status
     * arrives.
     */
    private fun handleServiceExpire() {
        serviceStartTimeMillis?.let {
            if (System.currentTimeMillis() - it > SERVICE_MAX_RUN_TIME) {
                stopSelf()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startIntent = intent
        // grab passed parameters
        if (intent != null && intent.action != null) {
            LogUtil.d(TAG, "TrackerService : onStartCommand : " + intent.action)
            // Any action other than these two stops the service.
            when (intent.action) {
                START -> {
                    // Clears the previous run first, using the old trackerInfo to unregister its
                    // receiver. This way a repeated START neither registers twice nor leaves old
                    // polling running.
                    cleanupService()
                    trackerInfo = intent.getParcelableExtra(TRACKER_INFO_STATUS)
                    // Without TrackerInfo nothing is started, and control falls through to
                    // START_NOT_STICKY.
                    if (trackerInfo != null) {
                        serviceStartTimeMillis = System.currentTimeMillis()
                        viewModelJob = Job()
                        // Polls and their callbacks run on IO threads, as their lookups block;
                        // cancelling viewModelJob ends them all at once.
                        bgViewModelScope = CoroutineScope(Dispatchers.IO + viewModelJob!!)

                        // register for tracker broadcast
                        if (trackerInfo!!.getTrackerReceiver() != null) {
                            // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from this
                            // app, including the ones this service sends.
                            ContextCompat.registerReceiver(this, trackerInfo!!.getTrackerReceiver(),
                            IntentFilter(ACTION_TRACKER_SERVICE), ContextCompat.RECEIVER_NOT_EXPORTED)
                        }

                        LogUtil.d(TAG, "Start tracker service for polling")
                        // The initial status is null when absent. onTaskRemoved fills it with the
                        // last known status for a restart.
                        val orderStatus = intent
                    .getSerializableExtra(TRACKER_ORDER_STATUS) as TrackerOrderStatus?
                        serviceController = TrackerServiceController(
                            (applicationContext as App).session,
                            trackerInfo!!,
                            orderStatus,
                            bgViewModelScope!!)
                        serviceController!!.startPolling(this)
                        // START_STICKY asks the system to recreate the service after a kill. A
                        // recreation with a null intent skips the when block.
                        return START_STICKY
                    }
                }
                SEND_CURRENT_STATUS_TO_UI -> {
                    // Does nothing when no controller exists or no status has been received yet.
                    serviceController?.lastKnownOrderStatus?.run {
                        LogUtil.d(TAG, "Tracker service already running -> Sending current status")
                        sendBroadcast(TRACKER_STATUS_UI_BIND, this)
                    }
                    return START_STICKY
                }
                else -> stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    /**
     * On App kill or swipe, relaunch the service using alarm manager.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        LogUtil.d(TAG, "onTaskRemoved")
        // Without an earlier intent there is nothing to restart.
        startIntent ?: return
        // The stored intent may carry SEND_CURRENT_STATUS_TO_UI, so its action is forced to START.
        startIntent?.action = START
        startIntent?.putExtra(TRACKER_ORDER_STATUS, serviceController?.lastKnownOrderStatus)
        startIntent?.putExtra(TRACKER_INFO_STATUS, trackerInfo)
        // FLAG_ONE_SHOT makes the pending intent usable only once.
        val restartServicePendingIntent = PendingIntent.getService(applicationContext, 1, startIntent, PendingIntent.FLAG_ONE_SHOT)
        val alarmService = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP fires one second from now, even if the device is asleep.
        alarmService[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000] = restartServicePendingIntent
    }

    override fun onDestroy() {
        LogUtil.d(TAG, "onDestroy")
        cleanupService()
        super.onDestroy()
    }

    private fun cleanupService() {
        LogUtil.d(TAG, "cleanupService")
        if (trackerInfo != null && trackerInfo!!.getTrackerReceiver() != null) {
            unregisterReceiver(trackerInfo!!.getTrackerReceiver())
        }
        serviceController?.stopPolling()
        // Cancelling the job cancels every coroutine started in bgViewModelScope.
        viewModelJob?.cancel()
    }

    companion object {
        private const val TAG = "TrackerService"
        const val ACTION_TRACKER_SERVICE = "com.bralenor.tracker.ACTION_TRACKER_SERVICE"
        const val TRACKER_STATUS_TYPE = "com.bralenor.tracker.TRACKER_STATUS_TYPE"
        const val TRACKER_STATUS_UI_BIND = "com.bralenor.tracker.TRACKER_STATUS_UI_BIND"
        const val TRACKER_INFO_STATUS = "com.bralenor.tracker.TRACKER_INFO_STATUS"
        const val TRACKER_ORDER_STATUS = "com.bralenor.tracker.TRACKER_ORDER_STATUS"
        const val TRACKER_STATUS_FAILURE = "com.bralenor.tracker.TRACKER_STATUS_FAILURE"
        const val TRACKER_STATUS_CHANGED = "com.bralenor.tracker.TRACKER_STATUS_CHANGED"
        const val TRACKER_STATUS_REGULAR = "com.bralenor.tracker.TRACKER_STATUS_REGULAR"
        const val START = "com.bralenor.tracker.service.START"
        const val SEND_CURRENT_STATUS_TO_UI = "com.bralenor.tracker.service.SEND_CURRENT_STATUS_TO_UI"
        /**
         * 3,600 s × 1,000 = 3,600,000 ms.
         */
        private const val SERVICE_MAX_RUN_TIME = 3600 * 1000 // 1 hour
    }
}

/*
 * Fetches an order's tracker status in the background and forwards it to a connected wearable.
 * scheduleWork serializes a TrackerInfo to JSON, stores it in the worker's input data and enqueues
 * a one-time request. doWork parses that JSON back, checks for connected wear nodes, then queries
 * the tracker and hands any non-null status to WearManager. Both callback-based APIs are bridged
 * into the coroutine with suspendCoroutine and resumed from their listeners. Each return in doWork
 * reports success.
 */
package com.bralenor.wear

import android.content.Context
import androidx.work.Data
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.bralenor.App
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderStatusCallback
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.TrackerUtil
import com.bralenor.wear.manager.WearManager
import com.google.android.gms.wearable.Wearable
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WearNotificationWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Key for the JSON-encoded TrackerInfo in the worker's input Data; scheduleWork writes it
         * and doWork reads it back.
         */
        private const val DATA_EXTRA = "key_value"
        private const val TAG = "WearNotificationWorker"

        fun scheduleWork(trackerInfo: TrackerInfo) {
            val inputData = Data.Builder()
            inputData.putString(DATA_EXTRA, Gson().toJson(trackerInfo))
            val workRequest = OneTimeWorkRequestBuilder<WearNotificationWorker>()
                .setInputData(inputData.build())
                .build()
            // Each call enqueues a new request, so scheduling the same order twice starts two
            // separate workers.
            WorkManager.getInstance().enqueue(workRequest)
        }
    }

    override suspend fun doWork(): Result {
        val json = inputData.getString(DATA_EXTRA)
        // A missing key gives null json, and Gson returns null for null input, so the worker ends
        // with success instead of throwing.
        val trackerInfo = Gson().fromJson(json, TrackerInfo::class.java) ?: return Result.success()

        LogUtil.d(TAG, "doWork() with valid tracker info")

        // Checking for connected nodes first avoids the tracker request when no watch is
        // connected.
        if (!isWearConnected()) {
            return Result.success()
        }
        LogUtil.d(TAG, "Android wear is connected so trying to get tracker status to post notification")
        getTrackerStatus(trackerInfo)?.let {
            //show wear notification
            WearManager.sendTrackerStatus(applicationContext, it)
        }
        return Result.success()
    }

    private suspend fun getTrackerStatus(trackerInfo: TrackerInfo): TrackerOrderStatus? {
        // Suspends until a tracker callback resumes it. Failure maps to null, so doWork skips
        // sending the notification.
        return suspendCoroutine { cont ->
            val orderingManager = DominosSDK.getManagerFactory()
            val trackerManager = orderingManager.getTrackerManager((applicationContext as App).session)
            trackerManager.trackOrderByTrackInfoV2(
                TrackerUtil.getTrackerOrderInfo(
                    trackerInfo.storeId!!,
                    trackerInfo.orderKey!!,
                    trackerInfo.pulseOrderGuid
                )
            ).setCallback(object : TrackerOrderStatusCallback {
                override fun onTrackerFailure() {
                    cont.resume(null)
                }

                override fun onTrackerSuccess(orderStatus: TrackerOrderStatus?) {
                    cont.resume(orderStatus)
                }
            }).execute()
        }
    }

    private suspend fun isWearConnected(): Boolean {
        return suspendCoroutine { cont ->
            Wearable.getNodeClient(applicationContext).connectedNodes.addOnCompleteListener {
                if (it.isSuccessful) {
                    // A successful but empty node list counts as not connected, and so does a
                    // failed task.
                    cont.resume(!it.result.isNullOrEmpty())
                } else {
                    cont.resume(false)
                }
            }
        }
    }
}

package com.bralenor.storecheckin.duc.geofence

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.factory.Factory
import kotlinx.coroutines.runBlocking

/**
 * Job intent service for checking into store when geofence trigger is detected.
 */
class GeofenceCheckInService: JobIntentService() {

    public override fun onHandleWork(intent: Intent) {
        // Only intents built by start() carry this action, so any other intent is logged and
        // dropped without checking in.
        if (intent.action != ACTION_AUTO_CHECKIN) {
            LogUtil.e(TAG, "Invalid action ${intent.action}")
            return
        }

        LogUtil.d(TAG, "Auto Check in started")
        // runBlocking keeps the worker thread until every suspending autoCheckIn call returns, so
        // the job ends only after all stores are processed.
        runBlocking {
            // A missing extra or missing array checks in nothing; store IDs run one after another
            // in list order.
            intent.extras?.getStringArray(AUTO_CHECKIN_LIST)?.let {
                it.forEach { storeId -> Factory.ducCheckInRepository.autoCheckIn(storeId) }
            }
        }
        LogUtil.d(TAG, "Auto Check in completed")
    }

    companion object {

        private const val TAG = "GeofenceCheckInService"

        private const val ACTION_AUTO_CHECKIN = "dominos.intent.action.GEOFENCE_AUTO_CHECK_IN"

        private const val AUTO_CHECKIN_LIST = "auto-checkin-list"

        /**
         * Helper method to perform auto check in.
         * @param context The Context
         * @param checkInList list of StoreID for which Auto CheckIn is to be performed.
         */
        fun start(context: Context, checkInList: List<String>) {
            // The list travels as a String array because an Intent extra cannot hold a Kotlin List
            // directly.
            val jobIntent = Intent(ACTION_AUTO_CHECKIN).apply {
                putExtra(AUTO_CHECKIN_LIST, checkInList.toTypedArray())
            }
            // Every enqueue reuses this fixed JOB_ID, so all check-in work for this service shares
            // one job.
            JobIntentService.enqueueWork(context, GeofenceCheckInService::class.java, JOB_ID, jobIntent)
        }

        private const val JOB_ID = 1000
    }
}

/*
 * Forwards a tracker launch through a transparent activity. onCreate reads the extras on the
 * launching intent. Depending on a stored experiment flag, it either sends a rebuilt bundle to
 * InitialLaunchActivity or sends the original extras to TrackerActivity, using
 * InitialLaunchActivity instead when remote configuration is still loading. It then finishes
 * itself. The companion retargets an intent from TrackerActivity.IntentBuilder at this activity to
 * make the notification PendingIntent. postNotification creates a channel, parses a fixed map into
 * TrackerInfo and posts a notification that uses that PendingIntent.
 */
package com.bralenor.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.bralenor.R
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.factory.Factory
import com.bralenor.helper.PreferenceProvider
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.main.TrackerActivity
import kotlin.jvm.JvmStatic

class TransparentTrackerActivity : AppCompatActivity() {

    /**
     * Returns the stored preference flag unchanged, since both branches just mirror its value.
     */
    private fun isOnRedesignExp(): Boolean{
        val isOnRedesignExp =PreferenceProvider.getPreferencesHelper().getIsOnRedesignExp()
        if(isOnRedesignExp){
            return true
        }else{
            return false
        }

    }

    //Starting InitialLaunchActivity, and then from there, redirecting to track order if redesign experiment is on
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the intent carries no extras, nothing is started and the activity only finishes
        // below.
        intent?.extras?.let {
            if (isOnRedesignExp()){
                // On API 33 and later the TrackerInfo comes from CheckoutArgsExtractor, while
                // older versions read the EXTRA_TRACKER_INFO parcelable directly. In both cases a
                // value of another type becomes null through the safe cast.
                val trackerInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    CheckoutArgsExtractor.getTrackerInfo(intent) as? TrackerInfo
                } else {
                    @Suppress("DEPRECATION") // Added for backward compatibility with older versions of Android.
                    intent.getParcelableExtra("EXTRA_TRACKER_INFO") as? TrackerInfo
                }
                val launchIntent:Intent = Intent(this, InitialLaunchActivity::class.java)
                // NEW_TASK with CLEAR_TASK discards any existing task, so InitialLaunchActivity
                // becomes the root.
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Without a readable TrackerInfo, InitialLaunchActivity still starts, but with
                // neither the tracker action nor the extras bundle.
                if (trackerInfo != null) {
                    val extras = Bundle().apply {
                        putString("StoreOrderID", trackerInfo.orderId)
                        putString("StoreID", trackerInfo.storeId)
                        putString("OrderKey", trackerInfo.orderKey)
                        putString("PulseOrderGuid", trackerInfo.pulseOrderGuid)
                    }
                    launchIntent.putExtra(EXTRA_TRACKER_ACTION,
                        "TRACKER_ACTION"
                    )
                    launchIntent.putExtra(EXTRA_TRACKER_EXTRAS, extras)
                }
                startActivity(launchIntent)
            }else{
                // A failure while logging is wrapped in a Result that is never used, so navigation
                // continues either way.
                try {
                    CrashlyticsUtil.logEvent("TransparentTrackerActivity")
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
                val intent = Intent(this, TrackerActivity::class.java)

                var intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                // If the remote configuration object exists but is not yet initialized, the same
                // intent is retargeted to InitialLaunchActivity and the task is cleared. Otherwise
                // TrackerActivity opens with NEW_TASK only, keeping the existing task.
                if (Factory.isRemoteConfigurationInitialized && !Factory.remoteConfiguration.isInitialized()) {
                    intent.setClass(this, InitialLaunchActivity::class.java)
                } else {
                    intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.flags = intentFlag
                // Every original extra is copied, whereas the experiment branch forwards only four
                // TrackerInfo fields.
                intent.putExtras(it)
                startActivity(intent)
            }
        }
        // Runs on every path, including when there are no extras, so this activity never stays on
        // screen.
        finish()
    }

    companion object {
        const val EXTRA_TRACKER_ACTION = "extra_tracker_action"
        const val EXTRA_TRACKER_EXTRAS = "extra_tracker_extras"
        /**
         * One fixed request code means every tracker notification shares a single PendingIntent
         * slot.
         */
        private const val TRACKER_UNIQUE_REQUEST_CODE = 162

        fun getPendingIntent(context: Context, trackerInfo: TrackerInfo): PendingIntent {
            // Create a secure intent using TrackerActivity.IntentBuilder
            val secureIntent = TrackerActivity.IntentBuilder(context, trackerInfo).build()
            secureIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // setClass keeps the extras from IntentBuilder but points the intent here, so a tap
            // goes through onCreate before any tracker screen.
            secureIntent.setClass(context, TransparentTrackerActivity::class.java)

            // Cancels any existing pending intent for this request code
            return PendingIntentUtil.getActivity(context, TRACKER_UNIQUE_REQUEST_CODE, secureIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        /**
         * The !! throws if PushUtil returns null for the map. Notification ID 1001 is fixed, so
         * each call replaces the previously posted notification.
         */
        @JvmStatic
        fun postNotification(context: Context) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Replace with your actual channel name/description in production code if needed
            val channelId = "tracker_channel"
            val channelName = "Tracker Notifications"
            val channelDescription = "Channel for Tracker Notifications"

            // Create channel (only needed once)
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = channelDescription
            }
            // Re-creating an existing channel ID does not reset its importance, so calling this on
            // every post is allowed.
            notificationManager.createNotificationChannel(channel)

            // Build fake or mock tracker extras to trigger the same flow
            val fakeTrackerData = mapOf(
                "ServiceMethod" to "Carryout",
                "StoreID" to "9560",
                "OrderKey" to "956094067723",
                "PulseOrderGuid" to "1334f76c-863b-42c2-95ff-9cc40906c0b7",
                "StoreOrderID" to "2025-06-12#67",
                "Phone" to "5550100199"
            )

            // Parse to TrackerInfo
            val trackerInfo = PushUtil.parseTrackerPushExtras(fakeTrackerData)!!

            // Use the same PendingIntent your real flow uses
            val pendingIntent = getPendingIntent(context, trackerInfo)

            // Build the notification
            val notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.dom_ic_notification)
                .setContentTitle("Test Tracker Notification")
                .setContentText("This is a test notification for TrackerPushReceiver.")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()

            // Emit the notification
            notificationManager.notify(1001, notification)
        }
    }
}

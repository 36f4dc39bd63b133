/*
 * Turns a tap on a tracker notification into an activity launch. getPendingIntent points the
 * caller's intent at this receiver and wraps it as a broadcast PendingIntent. onReceive then
 * copies the intent's extras into a new intent for TrackerActivity, or for InitialLaunchActivity
 * when remote configuration exists but is not yet initialized.
 */
package com.bralenor.notification

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.factory.Factory
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.tracker.main.TrackerActivity

class TrackerPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // Without an intent or extras, nothing is launched.
        intent?.extras?.let {
            // Any failure while logging the event is ignored.
            try {
                CrashlyticsUtil.logEvent(name = "TrackerPushReceiver")
            } catch (t: Throwable) {
            }
            val newIntent = Intent(context, TrackerActivity::class.java)
            // Short-circuit order means remoteConfiguration is read only after the flag says it
            // exists. If the flag is false, the tracker screen opens directly.
            val flags = if (Factory.isRemoteConfigurationInitialized
                && !Factory.remoteConfiguration.isInitialized()
            ) {
                newIntent.setClass(context, InitialLaunchActivity::class.java)
                // CLEAR_TASK clears the existing task, so the launch screen starts in a fresh
                // task.
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                Intent.FLAG_ACTIVITY_NEW_TASK
            }
            newIntent.flags = flags
            newIntent.putExtras(it)
            context.startActivity(newIntent)
        }
    }

    companion object {
        private const val REQUEST_CODE = 162

        fun getPendingIntent(context: Context, intent: Intent): PendingIntent {
            // This changes the caller's own intent, replacing any component already set on it.
            intent.setClass(context, TrackerPushReceiver::class.java)
            return PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // CANCEL_CURRENT drops any earlier PendingIntent that matches this request
                    // code, so only the newest extras are delivered. Android 12 and later require
                    // a mutability flag.
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                })
        }
    }
}

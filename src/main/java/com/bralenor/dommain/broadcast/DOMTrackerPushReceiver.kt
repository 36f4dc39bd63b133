package com.bralenor.dommain.broadcast

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bralenor.dommain.presentation.HomeActivity

const val IS_SHOW_DEBUG_DRAWER = "IS_SHOW_DEBUG_DRAWER"
const val BROAD_CAST_TRACKER_PUSH_ACTION = "com.bralenor.dommain.broadcast.TRACKER_PUSH"
const val BROAD_CAST_SEND_NOTIFICATION_ACTION = "com.bralenor.dommain.broadcast.SEND_NOTIFICATION"

class DOMTrackerPushReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Any action other than send-notification opens the home screen with the extras; the
        // notification's tap opens it directly (see getPendingIntent).
        if (intent.action == BROAD_CAST_SEND_NOTIFICATION_ACTION) {
            DOMTrackerNotification.createNotification(context, intent)
        } else {
            HomeActivity.openActivity(
                context = context,
                extras = intent.extras,
            )
        }
    }

    companion object {
        private const val REQUEST_CODE = 162
        fun getPendingIntent(
            context: Context,
            intent: Intent,
        ): PendingIntent {
            // The tap opens the home screen itself, as openActivity does: from Android 12 an
            // activity cannot be started from a receiver that a notification tap launches.
            intent.setClass(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            // The fixed request code with FLAG_CANCEL_CURRENT cancels any earlier pending intent
            // that matches, so only the newest extras are delivered.
            return PendingIntent.getActivity(
                /* context = */ context,
                /* requestCode = */ REQUEST_CODE,
                /* intent = */ intent,
                /* flags = */ DOMPendingIntentUtil.FLAG_CANCEL_CURRENT_IMMUTABLE,
            )
        }
    }
}

/*
 * Posts a tracker notification from a broadcast intent. The title and message come from its
 * extras, with defaults, and a default-importance channel is created. Tapping the notification
 * fires a pending intent from DOMTrackerPushReceiver.getPendingIntent that carries the same
 * extras.
 */
package com.bralenor.dommain.broadcast

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.R
import androidx.core.app.NotificationCompat

object DOMTrackerNotification {

    private const val MESSAGE = "message"
    private const val TITLE = "title"

    private const val CHANNEL_ID = "channel_id"
    private const val CHANNEL_NAME = "Channel Name"

    fun createNotification(context: Context, intent: Intent) {
        val title = intent.getStringExtra(TITLE) ?: "Default Title"
        val message = intent.getStringExtra(MESSAGE) ?: "Default Message"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        // Creating a channel whose id already exists changes nothing, so running this on each call
        // keeps a single channel.
        notificationManager.createNotificationChannel(channel)

        val receivePushIntent = Intent(context, DOMTrackerPushReceiver::class.java)
        receivePushIntent.action = BROAD_CAST_TRACKER_PUSH_ACTION
        // All extras are copied so the tap hands the tracker data on to the home screen.
        intent.extras?.let(receivePushIntent::putExtras)
        val receivePushPendingIntent =
            DOMTrackerPushReceiver.getPendingIntent(context, receivePushIntent)

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_call_answer)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(receivePushPendingIntent)
            .setAutoCancel(true)
            .build()
        // The fixed id 0 means each new tracker notification replaces the previous one rather than
        // stacking.
        notificationManager.notify(0, notification)
    }
}

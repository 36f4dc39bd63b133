/*
 * Registers a notification channel from DSL-set fields, defaulting to the general push channel's
 * id and name with default importance. It returns the context for chaining. Sound is always the
 * system default, badges are shown, and lights and vibration are off.
 */
package com.bralenor.dsl.builder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.bralenor.dsl.extension.NotificationDsl
import com.bralenor.notification.PushChannel

@NotificationDsl
class NotificationChannelBuilder(private val context: Context) {
    var id: String = PushChannel.GENERAL.channelId
    var name: String = PushChannel.GENERAL.channelName
    var description: String? = null
    var importance: Int = NotificationManager.IMPORTANCE_DEFAULT
    fun create(): Context {
        val notificationManager = NotificationManagerCompat.from(context)
        val channel = NotificationChannel(id, name, importance)
        channel.apply {
            // The qualified receiver is required, since a bare description inside apply would
            // refer to the channel's own property.
            description = this@NotificationChannelBuilder.description
            setGroup(null)
            setShowBadge(true)
            setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            enableLights(false)
            lightColor = Color.TRANSPARENT
            vibrationPattern = null
            enableVibration(false)
        }
        // For an id that already exists, the system updates little beyond name and description, so
        // changed settings above may not reach existing channels.
        notificationManager.createNotificationChannel(channel)
        return context
    }
}

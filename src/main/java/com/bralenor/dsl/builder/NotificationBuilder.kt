/*
 * Posts a notification built from a NotificationCompat.Builder that the caller assigns first. It
 * returns the context so further DSL calls can chain from it.
 */
package com.bralenor.dsl.builder

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bralenor.dsl.extension.NotificationDsl

@NotificationDsl
class NotificationBuilder(private val context: Context) {
    /**
     * Must be assigned before show, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var builder: NotificationCompat.Builder

    @SuppressLint("MissingPermission")
    fun show(id: Int): Context {

        val notificationManager = NotificationManagerCompat.from(context)
        val notification: Notification = builder.build()
        // Posting again with an id already in use replaces that notification.
        notificationManager.notify(id, notification)
        return context
    }
}

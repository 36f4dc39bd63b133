package com.bralenor.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Pending intents of the older app: from Android 12 on a PendingIntent must state its mutability,
 * so FLAG_IMMUTABLE is added to the flags the callers give.
 */
object PendingIntentUtil {

    /**
     * The flags a pending intent that replaces its earlier copy may use on this Android version.
     */
    @JvmStatic
    val availableFLAGS: Int
        get() = withImmutable(PendingIntent.FLAG_UPDATE_CURRENT)

    @JvmStatic
    fun getActivity(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent, withImmutable(flags))

    private fun withImmutable(flags: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags or PendingIntent.FLAG_IMMUTABLE else flags
}

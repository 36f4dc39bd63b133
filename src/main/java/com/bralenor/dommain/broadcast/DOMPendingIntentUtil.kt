/*
 * Gives cancel-current pending-intent flags, adding FLAG_IMMUTABLE from Android 12 (API S) on,
 * where a mutability flag is required.
 */
package com.bralenor.dommain.broadcast

import android.app.PendingIntent
import android.os.Build

object DOMPendingIntentUtil {
    val FLAG_CANCEL_CURRENT_IMMUTABLE: Int
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PendingIntent.FLAG_CANCEL_CURRENT
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
}

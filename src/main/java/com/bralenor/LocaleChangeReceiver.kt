/*
 * Exits the process with status zero on every received broadcast, ignoring both context and
 * intent.
 */
package com.bralenor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.system.exitProcess

class LocaleChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        exitProcess(0)
    }
}

/*
 * Receives LaunchDarkly status callbacks: connection-mode changes are only written to the debug
 * log, while internal SDK failures also record an analytics event.
 */
package com.bralenor.config

import com.bralenor.analytics.FirebaseLogger
import com.bralenor.android.sdk.common.DateFormatUtil
import com.bralenor.android.sdk.common.LogUtil
import com.launchdarkly.sdk.android.ConnectionInformation
import com.launchdarkly.sdk.android.LDFailure
import com.launchdarkly.sdk.android.LDStatusListener

class LaunchDarklyConnectionListener : LDStatusListener {
    override fun onConnectionModeChanged(connectionInformation: ConnectionInformation) {
        LogUtil.d("LD-init-load", "LD Connection Mode: ${connectionInformation.connectionMode}")
        // Only the last successful connection time goes through DateFormatUtil, as a Long with a
        // day-month-year, millisecond pattern; the failed-connection time is printed raw.
        LogUtil.d("LD-init-load", "LD Last Successful Connection: ${DateFormatUtil.getDate(connectionInformation.lastSuccessfulConnection.toLong(), "dd/MM/yyyy HH:mm:ss.SSS")}")
        LogUtil.d("LD-init-load", "LD Last Failed Connection: ${connectionInformation.lastFailedConnection}")
        LogUtil.d("LD-init-load", "LD Last Failure: ${connectionInformation.lastFailure}")
    }

    override fun onInternalFailure(ldFailure: LDFailure?) {
        // The analytics event is sent before the error log line.
        FirebaseLogger.logEvent("primary_load_tasks", "ld_failure")
        LogUtil.e("LD-init-load", "LD onInternalFailure: $ldFailure")
    }
}

// Stand-in for the Kount SDK's form-analytics helpers (not served; see com/kount/api/DataCollector.kt): session
// ids, the device/app/network details put on an event, and the body posted for it. Called members only.
package com.kount.api.analytics.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.gson.Gson
import com.kount.api.analytics.AnalyticsState
import com.kount.api.analytics.SensorData
import com.kount.api.analytics.model.AnalyticsEvent2
import com.kount.api.analytics.model.FormData
import com.kount.api.analytics.model.PostPayLoad
import java.util.UUID

object AnalyticsUtils {
    private var context: Context? = null

    /** A new session id: a UUID without its hyphens. */
    fun generateSessionId(): String = UUID.randomUUID().toString().replace("-", "")

    /** The session id of the current collection, or a new one when none was set. */
    fun getCurrentSessionId(): String = AnalyticsState.sessionId ?: generateSessionId()

    /** "TEST" or "PRODUCTION" after the collector's environment (1 test, 2 production). */
    fun environment(): String? = when (AnalyticsState.environment) {
        1 -> "TEST"
        2 -> "PRODUCTION"
        else -> null
    }

    /** Device model, OS version and whether the motion sensors moved. */
    fun collectDeviceInfo(event: AnalyticsEvent2?, context: Context) {
        this.context = context.applicationContext
        event ?: return
        event.deviceModel = Build.MODEL
        event.osVersion = Build.VERSION.RELEASE
        event.motionDetected = SensorData.INSTANCE?.motionDetected
    }

    /** The app's package and version. */
    fun collectAppInfo(event: AnalyticsEvent2, context: Context) {
        this.context = context.applicationContext
        event.appPackage = context.packageName
        event.appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }

    /** "WIFI", "CELLULAR", "OTHER" or "NONE" for the active network; null before any context was seen. */
    fun networkType(): String? {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return null
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            else -> "OTHER"
        }
    }

    /** The JSON body posting the current event; empty when there is none. */
    fun buildRequestBody(): String {
        val event = AnalyticsState.analyticsEvent ?: return ""
        return Gson().toJson(PostPayLoad(null, FormData(event), AnalyticsState.merchantId, event.sessionId ?: AnalyticsState.sessionId))
    }
}

// Stand-in for the Kount payment-risk device-data collector SDK (not served; the first commit holds only its
// form-analytics classes under com.kount.api.analytics): the collector client, its completion callback, errors
// and location setting. A risk/analytics service, so it sends nothing: a collection checks the session and merchant
// ids as the SDK does and reports completion. Called members only.
package com.kount.api

import android.content.Context
import android.util.Log
import com.kount.api.analytics.CollectionState
import java.util.regex.Pattern

/** Why a collection failed. */
enum class CollectionError(val description: String) {
    INVALID_SESSION("Invalid session ID"),
    INVALID_MERCHANT("Invalid merchant ID"),
}

/** Whether the collector may read the device's location. */
enum class LocationConfig { COLLECT, SKIP }

/** Told how a collection for a session ended. */
interface CompletionHandler {
    fun completed(sessionId: String?)
    fun failed(sessionId: String?, error: CollectionError?)
}

/** The device-data collector client: one per process, configured by the app before it collects. */
class DataCollector private constructor() {
    var context: Context? = null
    var merchantId: String? = null
    var locationConfig: LocationConfig = LocationConfig.SKIP
    /** Prints the collector's messages to the console. */
    var debug: Boolean = false
    /** 1 test, 2 production. */
    var environment: Int = 0
        private set

    fun setEnvironment(environment: Int) {
        this.environment = environment
    }

    fun debugMessage(tag: String?, message: String) {
        if (debug) Log.d(tag ?: "DataCollector", message)
    }

    /** Collects for the session: 1-36 letters, digits, dashes or underscores; the merchant id has 6 or 15 digits. */
    fun collectForSession(sessionId: String?, handler: CompletionHandler) {
        val error = when {
            sessionId == null || !SESSION.matcher(sessionId).matches() -> CollectionError.INVALID_SESSION
            merchantId == null || !MERCHANT.matcher(merchantId!!).matches() -> CollectionError.INVALID_MERCHANT
            else -> null
        }
        if (error != null) {
            CollectionState.FAILED.setError(error)
            debugMessage(null, "Collection failed: ${error.description}.")
            handler.failed(sessionId, error)
            return
        }
        debugMessage(null, "Collection completed for session $sessionId.")
        handler.completed(sessionId)
    }

    companion object {
        private val SESSION = Pattern.compile("^[A-Za-z0-9-_]{1,36}$")
        private val MERCHANT = Pattern.compile("(^\\d{6}$)|(^\\d{15}$)")
        private val instance = DataCollector()

        @JvmStatic
        fun getInstance(): DataCollector = instance
    }
}

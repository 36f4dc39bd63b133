// Stand-in for the Kount SDK's form-analytics settings and sender (not served; see com/kount/api/DataCollector.kt):
// the values the app sets before a collection, the analytics part that follows a completed collection, and the
// completion callback that joins them, and the state the first commit's form-analytics tracking (AnalyticsApplication,
// FragmentCallbacks, ViewEventTracker) shares. An analytics service, so nothing is sent. Called members only.
package com.kount.api.analytics

import android.content.Context
import com.kount.api.CollectionError
import com.kount.api.CompletionHandler
import com.kount.api.DataCollector
import com.kount.api.analytics.model.AnalyticsErrorLog
import com.kount.api.analytics.model.AnalyticsEvent2

/** The form-analytics settings shared by the SDK's parts. */
object AnalyticsState {
    @JvmField var merchantId: String = ""
    /** 1 test, 2 production. */
    @JvmField var environment: Int? = null
    /** Where form analytics are posted. */
    @JvmField var endpoint: String? = null
    @JvmField var sessionId: String? = null
    /** Whether form analytics follow a completed collection. */
    @JvmField var collectAnalytics: Boolean = false

    /** Set once the analytics application has started. */
    @JvmField var initialized: Boolean = false
    /** Whether screens are tracked: set by the app along with form analytics. */
    @JvmField var isTracking: Boolean = false
    /** Set when the next started activity opens a new session. */
    @JvmField var isNewSession: Boolean = true
    @JvmField var isPaused: Boolean = false
    @JvmField var isBackgrounded: Boolean = false
    /** When the tracked session started, in ms. */
    @JvmField var startTime: Long? = null
    @JvmField var localClassName: String? = null
    /** When the shown fragment was resumed, in ms, and its name. */
    @JvmField var focusStartTime: Long? = null
    @JvmField var focusedViewName: String? = null
    /** Whether fragment callbacks are registered and not removed yet. */
    @JvmField var callbacksRegistered: Boolean = false
    /** The event the trackers fill until it is posted. */
    @JvmField var analyticsEvent: AnalyticsEvent2? = null
    /** The latest error per tracking class (simple name). */
    @JvmField var errors: MutableMap<String, AnalyticsErrorLog>? = mutableMapOf()

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }
}

/** The form-analytics sender for one collection. */
class FormAnalytics {
    var context: Context? = null

    fun send(sessionId: String) {
    }
}

/**
 * The callback of one collection: on completion the form analytics follow (when enabled), then [onSuccess]; on
 * failure [onFailure]. [retry] is the SDK's flag for a repeated collection, kept as given.
 */
class AnalyticsCompletionHandler(
    val collector: DataCollector,
    val analytics: FormAnalytics,
    private val onSuccess: (String?) -> Unit,
    private val onFailure: (String?, CollectionError) -> Unit,
    val retry: Boolean,
) : CompletionHandler {
    override fun completed(sessionId: String?) {
        if (AnalyticsState.collectAnalytics && sessionId != null) analytics.send(sessionId)
        onSuccess(sessionId)
    }

    override fun failed(sessionId: String?, error: CollectionError?) {
        collector.debugMessage(null, "Collection failed: ${error?.description}.")
        if (error != null) onFailure(sessionId, error)
    }
}

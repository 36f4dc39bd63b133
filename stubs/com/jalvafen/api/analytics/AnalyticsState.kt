// Stand-in for the Jalvafen SDK's form-analytics settings and sender (not served; see com/jalvafen/api/DataCollector.kt):
// the values the app sets before a collection, the analytics part that follows a completed collection, and the
// completion callback that joins them. An analytics service, so nothing is sent. Called members only.
package com.jalvafen.api.analytics

import android.content.Context
import com.jalvafen.api.CollectionError
import com.jalvafen.api.CompletionHandler
import com.jalvafen.api.DataCollector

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
}

/** The form-analytics sender for one collection. */
class FormAnalytics {
    var context: Context? = null

    /** Session ids whose form analytics would have been posted. */
    val sentSessions = mutableListOf<String>()

    fun send(sessionId: String) {
        if (AnalyticsState.endpoint != null) sentSessions += sessionId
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

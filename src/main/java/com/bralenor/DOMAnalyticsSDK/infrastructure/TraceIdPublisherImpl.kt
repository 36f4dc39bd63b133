/*
 * Adapts the network SDK's TraceIdPublisher onto AnalyticsInteractor, reporting each accepted
 * message through trackerErrorLevel3.
 */
package com.bralenor.domanalyticssdk.infrastructure

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domnetworksdk.interactor.TraceIdPublisher

class TraceIdPublisherImpl(
    private val analyticsInteractor: AnalyticsInteractor
) : TraceIdPublisher {

    override fun publish(traceId: String, message: String) {
        // Empty or whitespace-only trace IDs drop the message, and the traceId itself is never
        // forwarded.
        if (traceId.isNotBlank()) {
            analyticsInteractor.trackerErrorLevel3(errorText = message)
        }
    }
}

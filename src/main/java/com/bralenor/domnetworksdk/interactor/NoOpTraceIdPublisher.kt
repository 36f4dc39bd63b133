/*
 * TraceIdPublisher that ignores every trace id and message it receives.
 */
package com.bralenor.domnetworksdk.interactor

class NoOpTraceIdPublisher : TraceIdPublisher {
    override fun publish(
        traceId: String,
        message: String,
    ) {
        // No-op implementation
    }
}

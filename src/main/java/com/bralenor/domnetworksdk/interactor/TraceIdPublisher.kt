/*
 * Contract for receiving a trace id together with its accompanying message text.
 */
package com.bralenor.domnetworksdk.interactor

interface TraceIdPublisher {
    fun publish(
        traceId: String,
        message: String,
    )
}

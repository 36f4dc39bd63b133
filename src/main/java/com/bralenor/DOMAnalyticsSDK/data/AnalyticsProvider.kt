/*
 * Declares how the analytics layer sends view, action and timed events, writes or clears
 * session-persisted values, and observes each outgoing payload as a flow.
 */
package com.bralenor.domanalyticssdk.data

import com.bralenor.domanalyticssdk.domain.model.EventData
import kotlinx.coroutines.flow.Flow

interface AnalyticsProvider {
    fun viewEvent(tealiumEvent: String, eventData: Map<String, EventData>, persistThroughSession: Boolean)
    fun track(tealiumEventName: String, eventsData: Map<String, EventData>, saveData: Boolean)
    fun startTimedEvent(tealiumEvent: String, eventData: Map<String, EventData>)
    fun stopTimedEvent(tealiumEvent: String)
    fun persistData(data: Map<String, EventData>)
    fun clear()
    fun notifyPayloadDispatched(): Flow<Map<String, Any>>
}

/*
 * Sends analytics events to a Tealium instance and mirrors each view or track payload into a state
 * flow for observers. Every public call goes through onTealium, which resolves the instance lazily
 * and drops the call if none exists. The companion action functions do the work, receiving this
 * object explicitly so they can use its private helpers. For view and track events the order is
 * fixed: clear matching data-layer keys, gather Tealium data, publish the merged payload,
 * dispatch, then optionally persist the event values.
 */
package com.bralenor.domanalyticssdk.data

import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domanalyticssdk.infrastructure.TealiumHelper
import com.tealium.core.Tealium
import com.tealium.core.persistence.DataLayer
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class AnalyticsProviderImpl(tealiumInstance: Tealium?) : AnalyticsProvider {

    /**
     * Nullable so onTealium can retry TealiumHelper.tealium later if no instance is
     * available.
     */
    private var tealiumInstance: Tealium? = tealiumInstance
    /**
     * Starts as an empty map and holds only the latest payload, so a slow collector skips
     * intermediate events, and a payload equal to the current one is not re-emitted.
     */
    private val eventFlow = MutableStateFlow<Map<String, Any>>(emptyMap())

    /**
     * Unwraps each EventData to its raw value, e.g. "qty" holding EventData.Int(2) becomes "qty"
     * to 2, so Tealium and observers receive plain types.
     */
    private fun mapToSend(eventData: Map<String, EventData>) : Map<String, Any> {
        return eventData.map { (key, value) ->
            Pair(key, value.value)
        }.toMap()
    }
    private fun notifyEvent(eventData: Map<String, Any>) {
        eventFlow.value = eventData
    }

    /**
     * Once a fallback instance is found it is kept for later calls; while both the stored and
     * helper instances are null the block never runs and the event is silently lost.
     */
    private fun onTealium(block: Tealium.() -> Unit) {
        if (tealiumInstance == null) {
            tealiumInstance = TealiumHelper.tealium
        }
        tealiumInstance?.let(block)
    }

    override fun viewEvent(
        tealiumEvent: String,
        eventData: Map<String, EventData>,
        persistThroughSession: Boolean
    ) {
        onTealium {
            viewEventAction(
                this@AnalyticsProviderImpl,
                eventData,
                tealiumEvent,
                persistThroughSession,
                this@onTealium
            )
        }
    }

    override fun track(
        tealiumEvent: String,
        eventData: Map<String, EventData>,
        persistThroughSession: Boolean
    ) {
        onTealium {
            trackAction(
                this@AnalyticsProviderImpl,
                eventData,
                tealiumEvent,
                persistThroughSession,
                this@onTealium
            )
        }
    }

    override fun startTimedEvent(
        tealiumEvent: String,
        eventData: Map<String, EventData>
    ) {
        onTealium {
            startTimedEventAction(tealiumEvent, this@AnalyticsProviderImpl, eventData, this@onTealium)
        }
    }

    override fun stopTimedEvent(tealiumEvent: String) {
        onTealium {
            stopTimedEventAction(tealiumEvent, this@onTealium)
        }
    }

    override fun persistData(data: Map<String, EventData>) {
        onTealium {
            persistDataAction(this@AnalyticsProviderImpl, data, this@onTealium)
        }
    }

    /**
     * Exposed read-only, so only notifyEvent can change the value; a new collector immediately
     * receives the current payload, an empty map before the first view or track.
     */
    override fun notifyPayloadDispatched(): Flow<Map<String, Any>> = eventFlow.asStateFlow()

    override fun clear() {
        onTealium {
            clearAction(this@onTealium)
        }
    }

    /**
     * Runs before data is gathered so earlier persisted values under these keys do not enter the
     * payload; when persistThroughSession is false those removed keys stay absent afterwards.
     */
    private fun removeExistingKeys(
        persistence: DataLayer,
        eventData: Map<String, EventData>
    ) {
        for ((key, _) in eventData) {
            persistence.remove(key)
        }
    }

    private fun putAll(
        persistence: DataLayer,
        eventData: Map<String, EventData>
    ) {
        // List values are turned into typed arrays because the data layer stores collections
        // through its array setters; scalars map one-to-one to the matching typed setter.
        for ((key, value) in eventData) {
            when (value) {
                is EventData.String -> persistence.putString(key, value.value)
                is EventData.Int -> persistence.putInt(key, value.value)

                is EventData.Long -> persistence.putLong(key, value.value)

                is EventData.Double -> persistence.putDouble(key, value.value)
                is EventData.Boolean -> persistence.putBoolean(key, value.value)

                is EventData.StringList -> persistence.putStringArray(key, value.value.toTypedArray())

                is EventData.IntList -> persistence.putIntArray(key, value.value.toTypedArray())

                is EventData.LongList -> persistence.putLongArray(key, value.value.toTypedArray())

                is EventData.DoubleList -> persistence.putDoubleArray(key, value.value.toTypedArray())

                is EventData.BooleanList -> persistence.putBooleanArray(key, value.value.toTypedArray())
            }
        }
    }

    /**
     * Kept as plain functions taking the provider as an argument; being nested in the class they
     * can still call its private helpers.
     */
    companion object {
        fun trackAction(
            impl: AnalyticsProviderImpl,
            eventData: Map<String, EventData>,
            tealiumEvent: String,
            persistThroughSession: Boolean,
            tealiumInstance: Tealium
        ) {
            val persistence = tealiumInstance.dataLayer
            impl.removeExistingKeys(persistence, eventData)
            // With map plus, the gathered Tealium data wins on a shared key: event {page=cart}
            // plus gathered {page=home, app=x} yields {page=home, app=x}. runBlocking blocks the
            // calling thread until gathering returns.
            val payloadToSend = impl.mapToSend(eventData) + (runBlocking(EmptyCoroutineContext) {
                // blocks until the Tealium data has been gathered
                tealiumInstance.gatherTrackData()
            })
            // Observers get the merged payload, while the track call below is sent only the event
            // values, so the two can differ.
            impl.notifyEvent(payloadToSend)
            tealiumInstance.track(
                TealiumEvent(tealiumEvent, impl.mapToSend(eventData))
            )
            // Persisting after dispatch makes these values available to later events rather than
            // duplicating them into this one.
            if (persistThroughSession) {
                impl.putAll(persistence, eventData)
            }
        }

        fun viewEventAction(
            impl: AnalyticsProviderImpl,
            eventData: Map<String, EventData>,
            tealiumEvent: String,
            persistThroughSession: Boolean,
            tealiumInstance: Tealium
        ) {
            // Same sequence as trackAction; only the dispatch type given to tealiumInstance.track
            // differs.
            val persistence = tealiumInstance.dataLayer
            impl.removeExistingKeys(persistence, eventData)
            val payloadToSend = impl.mapToSend(eventData) + (runBlocking(EmptyCoroutineContext) {
                // blocks until the Tealium data has been gathered
                tealiumInstance.gatherTrackData()
            })
            impl.notifyEvent(payloadToSend)
            // Dispatches as a view instead of an event; the published payload is built the same
            // way.
            tealiumInstance.track(
                TealiumView(tealiumEvent, impl.mapToSend(eventData))
            )
            if (persistThroughSession) {
                impl.putAll(persistence, eventData)
            }
        }

        fun startTimedEventAction(
            tealiumEvent: String,
            impl: AnalyticsProviderImpl,
            eventData: Map<String, EventData>,
            tealiumInstance: Tealium
        ) {
            // Timed events neither touch the data layer nor publish to the flow, so observers
            // never see them.
            val payloadToSend = impl.mapToSend(eventData)
            tealiumInstance.startTimedEvent(tealiumEvent, payloadToSend)
        }

        fun stopTimedEventAction(
            tealiumEvent: String,
            tealiumInstance: Tealium
        ) {
            // Only the event name identifies which timed event to stop.
            tealiumInstance.stopTimedEvent(tealiumEvent)
        }

        fun persistDataAction(
            impl: AnalyticsProviderImpl,
            eventData: Map<String, EventData>,
            tealiumInstance: Tealium
        ) {
            val persistence = tealiumInstance.dataLayer
            // Writes without clearing first, unlike the view and track paths.
            impl.putAll(persistence, eventData)
        }

        fun clearAction(
            tealiumInstance: Tealium
        ) {
            val persistence = tealiumInstance.dataLayer
            // Empties the whole data layer, not just keys written here; the last published payload
            // in the flow is left as it was.
            persistence.clear()
        }
    }
}

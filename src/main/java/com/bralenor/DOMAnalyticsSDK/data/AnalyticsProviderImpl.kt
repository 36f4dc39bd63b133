package com.bralenor.domanalyticssdk.data

import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domanalyticssdk.infrastructure.TealiumHelper
import com.tealium.core.persistence.b
import com.tealium.core.persistence.j
import com.tealium.core.persistence.n
import com.tealium.core.persistence.r
import com.tealium.core.q
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class AnalyticsProviderImpl(tealiumInstance: q) : AnalyticsProvider {

    /**
     * Nullable so onTealium can retry TealiumHelper.getTealium() later if no instance is
     * available.
     */
    private var tealiumInstance: q? = tealiumInstance
    /**
     * A StateFlow keeps only the latest payload, and consecutive equal payloads are not re-emitted
     * to collectors.
     */
    private val eventFlow = MutableStateFlow<Map<String, Any>>(emptyMap())

    private fun mapToSend(eventData: Map<String, EventData>) : Map<String, Any> {
        return eventData.map { (key, value) ->
            Pair(key, value.value)
        }.toMap()
    }
    private fun notifyEvent(eventData: Map<String, Any>) {
        eventFlow.value = eventData
    }

    /**
     * When no instance can be obtained, the block is skipped and the call is silently a no-op.
     */
    private fun onTealium(block: q.() -> Unit) {
        if (tealiumInstance == null) {
            tealiumInstance = TealiumHelper.getTealium()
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

    override fun notifyPayloadDispatched(): Flow<Map<String, Any>> = eventFlow.asStateFlow()

    override fun clear() {
        onTealium {
            clearAction(this@onTealium)
        }
    }

    /**
     * Deletes each key before sending, so a value persisted by an earlier call cannot be sent
     * alongside or in place of the new one.
     */
    private fun removeExistingKeys(
        persistence: b,
        eventData: Map<String, EventData>
    ) {
        for ((key, _) in eventData) {
            (persistence as n).w(key)
        }
    }

    /**
     * Each EventData subtype is written with its own matching type tag; list values are converted
     * to arrays first.
     */
    private fun putAll(
        persistence: b,
        eventData: Map<String, EventData>
    ) {
        for ((key, value) in eventData) {
            when (value) {
                is EventData.String -> (persistence as n).v(key, value.value, null)
                is EventData.Int -> (persistence as n).s(
                    key,
                    value.value,
                    r.f().a,
                    null,
                    j.INT
                )

                is EventData.Long -> (persistence as n).s(
                    key,
                    value.value,
                    r.i().a,
                    null,
                    j.LONG
                )

                is EventData.Double -> (persistence as n).u(key, value.value, null)
                is EventData.Boolean -> (persistence as n).s(
                    key,
                    value.value,
                    r.b().a,
                    null,
                    j.BOOLEAN
                )

                is EventData.StringList -> (persistence as n).s(
                    key,
                    value.value.toTypedArray(),
                    r.j().a,
                    null,
                    j.STRING_ARRAY
                )

                is EventData.IntList -> (persistence as n).s(
                    key,
                    value.value.toTypedArray(),
                    r.e().a,
                    null,
                    j.INT_ARRAY
                )

                is EventData.LongList -> (persistence as n).s(
                    key,
                    value.value.toTypedArray(),
                    r.h().a,
                    null,
                    j.LONG_ARRAY
                )

                is EventData.DoubleList -> (persistence as n).s(
                    key,
                    value.value.toTypedArray(),
                    r.c().a,
                    null,
                    j.DOUBLE_ARRAY
                )

                is EventData.BooleanList -> (persistence as n).s(
                    key,
                    value.value.toTypedArray(),
                    r.a().a,
                    null,
                    j.BOOLEAN_ARRAY
                )
            }
        }
    }

    companion object {
        fun trackAction(
            impl: AnalyticsProviderImpl,
            eventData: Map<String, EventData>,
            tealiumEvent: String,
            persistThroughSession: Boolean,
            tealiumInstance: q
        ) {
            // Order matters: old keys are removed, the payload is built and sent, and only then
            // are the new values persisted, so persisting never affects this dispatch.
            val persistence = tealiumInstance.v
            impl.removeExistingKeys(persistence, eventData)
            // runBlocking blocks the calling thread until the volatile data is returned. On a
            // duplicate key, the volatile value wins because the right-hand map of + overrides the
            // left.
            val payloadToSend = impl.mapToSend(eventData) + (runBlocking(EmptyCoroutineContext) {
                // blocks until the Tealium data has been gathered
                tealiumInstance.vars.getVolatileData()
            })
            impl.notifyEvent(payloadToSend)
            // Only the caller's eventData is dispatched; the merged volatile data is used just for
            // the notifyPayloadDispatched flow.
            tealiumInstance.a(
                com.tealium.dispatcher.b(tealiumEvent, impl.mapToSend(eventData))
            )
            if (persistThroughSession) {
                impl.putAll(persistence, eventData)
            }
        }

        fun viewEventAction(
            impl: AnalyticsProviderImpl,
            eventData: Map<String, EventData>,
            tealiumEvent: String,
            persistThroughSession: Boolean,
            tealiumInstance: q
        ) {
            // Same sequence as trackAction; only the dispatch type built for tealiumInstance.a
            // differs.
            val persistence = tealiumInstance.v
            impl.removeExistingKeys(persistence, eventData)
            val payloadToSend = impl.mapToSend(eventData) + (runBlocking(EmptyCoroutineContext) {
                // blocks until the Tealium data has been gathered
                tealiumInstance.vars.getVolatileData()
            })
            impl.notifyEvent(payloadToSend)
            tealiumInstance.a(
                com.tealium.dispatcher.c(tealiumEvent, impl.mapToSend(eventData))
            )
            if (persistThroughSession) {
                impl.putAll(persistence, eventData)
            }
        }

        fun startTimedEventAction(
            tealiumEvent: String,
            impl: AnalyticsProviderImpl,
            eventData: Map<String, EventData>,
            tealiumInstance: q
        ) {
            // Timed events bypass persistence and the payload flow; only the raw values are passed
            // to Tealium.
            val payloadToSend = impl.mapToSend(eventData)
            tealiumInstance.startTimedEvent(tealiumEvent, payloadToSend)
        }

        fun stopTimedEventAction(
            tealiumEvent: String,
            tealiumInstance: q
        ) {
            tealiumInstance.stopTimedEvent(tealiumEvent)
        }

        fun persistDataAction(
            impl: AnalyticsProviderImpl,
            eventData: Map<String, EventData>,
            tealiumInstance: q
        ) {
            // Writes without removing existing keys first, so each key's value is replaced by the
            // new one.
            val persistence = tealiumInstance.v
            impl.putAll(persistence, eventData)
        }

        fun clearAction(
            tealiumInstance: q
        ) {
            val persistence = tealiumInstance.v
            // Clears the whole persistence store, not only keys written through this provider.
            persistence.clear()
        }
    }
}

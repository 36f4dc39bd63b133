// Stand-in for com.tealium:kotlin-core (Tealium, not served): an analytics service, so nothing is sent anywhere;
// the instance keeps its data layer and timed events in memory.
package com.tealium.core

import com.tealium.core.persistence.DataLayer
import com.tealium.core.persistence.InMemoryDataLayer
import com.tealium.dispatcher.Dispatch

class Tealium private constructor(val key: String, val config: TealiumConfig) {
    val dataLayer: DataLayer = InMemoryDataLayer()
    private val timedEvents = mutableMapOf<String, Long>()

    fun track(dispatch: Dispatch) = Unit

    fun gatherTrackData(): Map<String, Any> = dataLayer.all()

    fun startTimedEvent(name: String, data: Map<String, Any>?): Long? =
        if (timedEvents.containsKey(name)) null else System.currentTimeMillis().also { timedEvents[name] = it }

    fun stopTimedEvent(name: String): Long? = timedEvents.remove(name)?.let { System.currentTimeMillis() - it }

    companion object {
        @JvmStatic
        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium =
            Tealium(name, config).also { onReady?.invoke(it) }
    }
}

package com.bralenor.analytics

import com.squareup.otto.Subscribe

/**
 * Single event bus shared by the whole process; every registered processor receives every
 * published event.
 */
object AnalyticsManager {
    private val mEventBus: ApplicationEventBus = ApplicationEventBus()

    /**
     * Post [AnalyticsEvent]s to the registered Analytics Processors
     *
     * @param eventType event to be published
     * @param eventData data of the event to be processed
     */
    fun publishEvent(eventType: Int, eventData: Map<String, Any>) {
        mEventBus.post(AnalyticsEvent(eventType, eventData))
    }

    /**
     * Register [AnalyticsProcessor] to process [AnalyticsEvent]
     * @param analyticsProcessor processor that receives published events
     */
    fun register(analyticsProcessor: AnalyticsProcessor) {
        // Otto finds handlers by the @Subscribe annotation, so each processor is wrapped in its
        // own anonymous subscriber; registering the same processor twice delivers every event to
        // it twice.
        mEventBus.register(object : Any() {
            @Subscribe
            @Suppress("UNUSED")
            fun receiveAnalyticsEvent(event: AnalyticsEvent) {
                analyticsProcessor.processEvent(event)
            }
        })
    }
}

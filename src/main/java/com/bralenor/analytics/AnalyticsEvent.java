/*
 * Pairs an integer event type with its key-value data; AnalyticsProcessor.processEvent takes one.
 */
package com.bralenor.analytics;

import java.util.Map;

public class AnalyticsEvent {

    public final int eventType;
    public final Map<String, Object> eventData;

    public AnalyticsEvent(int type, Map<String, Object> eventData) {
        eventType = type;
        this.eventData = eventData;
    }
}

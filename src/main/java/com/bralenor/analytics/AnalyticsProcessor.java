package com.bralenor.analytics;

import java.io.IOException;

/**
 * Base class that enables processing events by analytics engine.
 */
public abstract class AnalyticsProcessor {
    /**
     * Processes the passed in event
     */
    public abstract void processEvent(AnalyticsEvent event) throws IOException;
}

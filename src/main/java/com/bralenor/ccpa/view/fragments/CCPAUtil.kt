/*
 * Sends an analytics event with the given page and event names under a fixed opt-out label.
 */
package com.bralenor.ccpa.view.fragments

import com.bralenor.analytics.Analytics

fun trackCCPAAnalyticsEvent(pageName: String, eventName: String) {
    val analyticsEvent = Analytics.Builder()
        .pageName(pageName)
        .eventName(eventName)
        .eventLabel("CCPA Opt-Out")
        .build()
    Analytics.trackEvent(analyticsEvent)
}

package com.bralenor.loyalty.view

import com.bralenor.analytics.Analytics

/**
 * The event of a tap on the loyalty views (page, event, category, action, label), in the form
 * Analytics.trackEvent takes.
 */
@Suppress("FunctionName")
fun AnalyticsClickEvent(
    pageName: String,
    eventName: String,
    eventCategory: String,
    eventAction: String,
    eventLabel: String
): Map<String, Any> = Analytics.Builder(pageName, eventName, eventCategory, eventAction, eventLabel).build()

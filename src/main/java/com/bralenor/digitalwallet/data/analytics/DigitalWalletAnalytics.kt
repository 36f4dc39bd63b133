package com.bralenor.digitalwallet.data.analytics

import com.bralenor.analytics.Analytics

/**
 * The wallet's event tracking: [track] builds an event in a [DigitalWalletAnalyticsContext] (page name
 * and builder steps), posts it and returns the event's data.
 */
interface DigitalWalletAnalytics : DigitalWalletAnalyticsContext {

    fun track(event: DigitalWalletAnalyticsContext.() -> Analytics.Builder): Map<String, Any> {
        val data = event().build()
        Analytics.trackEvent(data)
        return data
    }

    /**
     * The one instance the wallet's classes share (DigitalWalletDI.digitalWalletAnalytics()).
     */
    object Dependency : DigitalWalletAnalytics, DigitalWalletAnalyticsContext by DigitalWalletAnalyticsContext
}

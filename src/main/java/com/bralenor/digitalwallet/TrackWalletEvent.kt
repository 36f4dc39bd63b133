/*
 * Wraps a bare event name: when invoked with a context, it calls configure with the "My Deals &
 * Rewards" string and a TrackWalletEventConfig holding that name.
 */
package com.bralenor.digitalwallet

import com.bralenor.analytics.Analytics
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalyticsContext

internal class TrackWalletEvent(
    private val eventName: String
) : (DigitalWalletAnalyticsContext) -> Analytics.Builder {

    override fun invoke(context: DigitalWalletAnalyticsContext): Analytics.Builder {
        return context.configure("My Deals & Rewards", TrackWalletEventConfig(eventName))
    }
}

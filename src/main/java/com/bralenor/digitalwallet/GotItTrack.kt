/*
 * Calls the context's configure with the fixed "My Deals & Rewards" string and GotItEvent,
 * returning its builder; RedemptionLimitDismissAction tracks it.
 */
package com.bralenor.digitalwallet

import com.bralenor.analytics.Analytics
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalyticsContext

internal object GotItTrack : (DigitalWalletAnalyticsContext) -> Analytics.Builder {
    override fun invoke(context: DigitalWalletAnalyticsContext): Analytics.Builder {
        return context.configure("My Deals & Rewards", GotItEvent)
    }
}

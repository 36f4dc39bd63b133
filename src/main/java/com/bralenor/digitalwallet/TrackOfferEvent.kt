/*
 * Offer tracking step: when invoked with an analytics context, it calls configure with the fixed
 * "My Deals & Rewards" string and a TrackOfferEventBuilder made from the same event name and
 * offer.
 */
package com.bralenor.digitalwallet

import com.bralenor.analytics.Analytics
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalyticsContext
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

internal class TrackOfferEvent(
    private val eventName: String,
    private val offer: DigitalWalletOfferVO
) : (DigitalWalletAnalyticsContext) -> Analytics.Builder {

    override fun invoke(context: DigitalWalletAnalyticsContext): Analytics.Builder {
        return context.configure("My Deals & Rewards", TrackOfferEventBuilder(eventName, offer))
    }
}

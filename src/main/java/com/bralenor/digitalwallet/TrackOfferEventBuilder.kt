/*
 * Sets the event name, then labels the event with the offer's promo code only when the offer is
 * Available and its code is non-null.
 */
package com.bralenor.digitalwallet

import com.bralenor.analytics.Analytics
import com.bralenor.digitalwallet.model.offer.Available
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

internal class TrackOfferEventBuilder(
    private val eventName: String,
    private val offer: DigitalWalletOfferVO
) : (Analytics.Builder) -> Analytics.Builder {

    override fun invoke(builder: Analytics.Builder): Analytics.Builder {
        builder.eventName(eventName)

        val promoCode = offer.promoCode?.code

        // Example: an Available offer with code X gets label X; any other state or a missing code
        // leaves only the name set.
        return if (offer.offerState is Available && promoCode != null) {
            builder.eventLabel(promoCode)
        } else {
            builder
        }
    }
}

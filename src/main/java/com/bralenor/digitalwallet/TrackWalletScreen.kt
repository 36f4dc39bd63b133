/*
 * Screen-level tracking: on invocation it calls the context's configure with the "My Deals &
 * Rewards" string and a TrackWalletScreenConfig carrying the same offers and view model, so the
 * offers are formatted in TrackWalletScreenConfig rather than here.
 */
package com.bralenor.digitalwallet

import com.bralenor.analytics.Analytics
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalyticsContext
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

internal class TrackWalletScreen(
    private val offers: List<DigitalWalletOfferVO>?,
    private val viewModel: DigitalWalletViewModel
) : (DigitalWalletAnalyticsContext) -> Analytics.Builder {

    override fun invoke(context: DigitalWalletAnalyticsContext): Analytics.Builder {
        return context.configure("My Deals & Rewards", TrackWalletScreenConfig(offers, viewModel))
    }
}

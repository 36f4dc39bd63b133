/*
 * Adds the view model's formatted offers as the "wallet_string" custom field; when the offers list
 * is null, the builder is returned unchanged.
 */
package com.bralenor.digitalwallet

import com.bralenor.analytics.Analytics
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

internal class TrackWalletScreenConfig(
    private val offers: List<DigitalWalletOfferVO>?,
    private val viewModel: DigitalWalletViewModel
) : (Analytics.Builder) -> Analytics.Builder {

    override fun invoke(builder: Analytics.Builder): Analytics.Builder {
        // An empty but non-null list still goes through formattedOffers and sets the field.
        return offers?.let {
            val formattedOffers = viewModel.formattedOffers(it)
            builder.custom("wallet_string", formattedOffers)
        } ?: builder
    }
}

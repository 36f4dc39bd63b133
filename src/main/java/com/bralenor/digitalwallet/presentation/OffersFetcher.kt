/*
 * Returns the list passed in at construction unchanged, with no loading or filtering.
 */
package com.bralenor.digitalwallet.presentation

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

internal class OffersFetcher(private val offers: List<DigitalWalletFeedElement>) {
    suspend fun fetch() = offers
}

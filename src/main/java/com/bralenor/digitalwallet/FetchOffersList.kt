/*
 * Returns the given offers list as is, unchanged and unfiltered.
 */
package com.bralenor.digitalwallet

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

internal suspend fun fetchOffersList(
    offers: List<DigitalWalletFeedElement>
): List<DigitalWalletFeedElement> = offers

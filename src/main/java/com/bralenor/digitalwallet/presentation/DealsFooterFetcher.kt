/*
 * Supplies the single DigitalWalletFooter object as a feed element, with no loading involved.
 */
package com.bralenor.digitalwallet.presentation

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.offer.DigitalWalletFooter

internal class DealsFooterFetcher {
    suspend fun fetch(): DigitalWalletFeedElement =
        DigitalWalletFooter
}

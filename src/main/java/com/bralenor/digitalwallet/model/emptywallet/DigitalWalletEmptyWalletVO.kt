/*
 * Feed item for an empty wallet whose description is built from a Context when shown rather than
 * stored as text, paired with one button.
 */
package com.bralenor.digitalwallet.model.emptywallet

import android.content.Context
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO

data class DigitalWalletEmptyWalletVO(
    val description: (Context) -> String,
    val button: DigitalWalletOfferButtonVO
) : DigitalWalletFeedElement

/*
 * Feed item that holds an offer, a flag for showing the box closed, and a callback that gets a
 * Boolean when its item is revealed.
 */
package com.bralenor.digitalwallet.model.dominosdrop

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

data class DigitalWalletDominosDropsVO(
    val offer: DigitalWalletOfferVO,
    val showClosedBox: Boolean,
    val itemRevealed: (Boolean) -> Unit
) : DigitalWalletFeedElement

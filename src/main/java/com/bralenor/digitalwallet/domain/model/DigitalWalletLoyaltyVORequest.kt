/*
 * Pairs a loyalty offer button with its claim-points click handler; by default the button is
 * default-constructed and the handler does nothing.
 */
package com.bralenor.digitalwallet.domain.model

import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO

class DigitalWalletLoyaltyVORequest(
    val button: DigitalWalletOfferButtonVO = DigitalWalletOfferButtonVO(),

    val onClaimPointsClick: () -> Unit = {}
)

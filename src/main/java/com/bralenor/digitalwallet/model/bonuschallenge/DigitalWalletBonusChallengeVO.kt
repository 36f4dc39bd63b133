/*
 * Carries one offer into the wallet feed with a flag for whether its campaign has begun and a
 * callback that starts it.
 */
package com.bralenor.digitalwallet.model.bonuschallenge

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

data class DigitalWalletBonusChallengeVO(
    val offer: DigitalWalletOfferVO,
    val campaignStarted: Boolean,
    val startCampaign: () -> Unit
) : DigitalWalletFeedElement

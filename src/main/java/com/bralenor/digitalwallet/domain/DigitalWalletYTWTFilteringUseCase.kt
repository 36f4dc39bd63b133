/*
 * Keeps the list's length and order, putting null wherever a repeated YTWT offer is dropped. The
 * counters live inside each call, so separate calls do not share them.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.model.offer.Available
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.offer.Expired
import com.bralenor.digitalwallet.model.offer.Redeemed
import com.bralenor.digitalwallet.model.offer.Upcoming

private const val YOU_TI_WE_TIP_ID = "YTWT"

/**
 * Filters DigitalWalletOfferVO offers, keeping at most one YTWT offer per offer state.
 */
class DigitalWalletYTWTFilteringUseCase internal constructor() {
    fun List<DigitalWalletOfferVO>.mapSingleOccurrencesOfYTWTFOffer(): List<DigitalWalletOfferVO?> {
        var availableCounter = 0
        var upcomingCounter = 0
        var expiredCounter = 0
        return map {
            // A null id makes this comparison false, so offers without an id are treated as YTWT.
            // For example, two Available offers with ids "YTWT1" and "ytwt2" leave the first kept
            // and the second null.
            if (it.id?.contains(YOU_TI_WE_TIP_ID, ignoreCase = true) == false) {
                it
            } else when (it.offerState) {
                is Available -> if (availableCounter == 0) {
                    availableCounter++
                    it
                } else null
                is Upcoming -> if (upcomingCounter == 0) {
                    upcomingCounter++
                    it
                } else null
                is Expired -> if (expiredCounter == 0) {
                    expiredCounter++
                    it
                } else null
                is Redeemed -> null
                else -> it
            }
        }
    }
}

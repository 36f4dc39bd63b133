/*
 * Converts wallet offers in the drops category into a drops feed element and returns every other
 * offer unchanged. The converted offer's button click records an analytics event and then runs the
 * offer's own onClick. The element also carries a closed-box flag read from the repository and a
 * callback that saves the revealed state through itemRevealed.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.data.dominosdrops.DominosDropsRepository
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.dominosdrop.DigitalWalletDominosDropsVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

private const val dropsCategoryId = "DROPS"

class DigitalWalletDominosDropsUseCase(
    private val repository: DominosDropsRepository,
    private val analytics: DigitalWalletAnalytics,
) {
    /**
     * The closed-box flag is read only once, at conversion, so a later reveal shows only after the
     * offer is converted again. An offer without a button keeps a null button.
     */
    fun castToDominosDrops(offer: DigitalWalletOfferVO): DigitalWalletFeedElement = with(offer) {
        if (category == dropsCategoryId)
            DigitalWalletDominosDropsVO(
                offer = copy(
                    offerButton = offerButton?.copy(
                        onClick = {
                            analytics.trackDropsEvent()
                            offer.onClick()
                        },
                    ),
                ),
                showClosedBox = repository.itemRevealed().not(),
                itemRevealed = { itemRevealed(it) },
            ) else offer
    }

    private fun DigitalWalletAnalytics.trackDropsEvent() =
        track {
            configure("My Deals & Rewards") {
                eventName("Domino’s drops")
            }
        }

    fun itemRevealed(revealed: Boolean) {
        repository.itemRevealed(revealed)
    }
}

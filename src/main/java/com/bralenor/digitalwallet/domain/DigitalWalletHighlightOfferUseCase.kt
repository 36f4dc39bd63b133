/*
 * Returns a copy of an offer whose highlight flag comes from one of two rules. With the
 * emergency-pizza switch on, only an offer whose id matches the fixed code is highlighted, and the
 * passed id is ignored. With the switch off, the offer matching the passed id is highlighted.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

class DigitalWalletHighlightOfferUseCase {

    fun manageOfferHighlight(
        offer: DigitalWalletOfferVO,
        highlightEmergencyPizzaEnabled: Boolean,
        highlightOfferId: String?,
    ) = offer.copy(
        highlight = offer.highlightOffer(
            highlightEmergencyPizzaEnabled = highlightEmergencyPizzaEnabled,
            offerId = highlightOfferId,
        ),
    )

    private fun DigitalWalletOfferVO.highlightOffer(
        highlightEmergencyPizzaEnabled: Boolean,
        offerId: String?,
    ) = if (highlightEmergencyPizzaEnabled) {
        isEmergencyPizza()
    } else {
        isHighlightedOffer(offerId)
    }

    private fun DigitalWalletOfferVO.isEmergencyPizza() =
        isHighlightedOffer("EMG2")

    /**
     * The id match ignores case, so a lowercase id still matches. A null id highlights nothing.
     */
    private fun DigitalWalletOfferVO.isHighlightedOffer(offerId: String?) =
        offerId != null && id.equals(offerId, true)
}

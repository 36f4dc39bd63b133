/*
 * Turns a promo presentation response into view objects for past offers only. The shared
 * toOffersVO conversion, given each offer's headline or an empty string, builds every offer; the
 * mapper then keeps just those whose state is redeemed, expired or earned.
 */
package com.bralenor.digitalwallet.domain.mapper

import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferStateVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.offer.Earned
import com.bralenor.digitalwallet.model.offer.Expired
import com.bralenor.digitalwallet.model.offer.Redeemed

object DigitalWalletPastOffersMapper : DigitalWalletOffersMapper {

    override fun DigitalWalletPromoPresentationResponse.toOffers(): List<DigitalWalletOfferVO> {
        // Offers with a null state are dropped, because the safe call yields null and null never
        // equals true.
        return toOffersVO { headline.orEmpty() }
            .filter { it.offerState?.isPastOffer() == true }
    }

    /**
     * Only these three state types count as past; any other state returns false.
     */
    private fun DigitalWalletOfferStateVO.isPastOffer(): Boolean {
        return this is Redeemed || this is Expired || this is Earned
    }
}

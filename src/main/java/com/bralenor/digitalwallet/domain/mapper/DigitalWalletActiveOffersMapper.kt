/*
 * Maps the response with availability as each header title, then keeps only offers still open to
 * the user. Offers whose state is redeemed, expired or earned are dropped.
 */
package com.bralenor.digitalwallet.domain.mapper

import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferStateVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.offer.Earned
import com.bralenor.digitalwallet.model.offer.Expired
import com.bralenor.digitalwallet.model.offer.Redeemed

interface DigitalWalletActiveOffersMapper : DigitalWalletOffersMapper {
    /**
     * An offer with no state is dropped, because the null-safe check falls back to false.
     */
    override fun DigitalWalletPromoPresentationResponse.toOffers(): List<DigitalWalletOfferVO> =
        toOffersVO(
            headerTitle = { availability.orEmpty() }
        ).filter { active ->
            active
                .offerState
                ?.isActiveOffer
                ?: false
        }

    /**
     * Every other state, such as Upcoming or Applied, counts as active.
     */
    val DigitalWalletOfferStateVO.isActiveOffer: Boolean
        get() = when (this) {
            is Redeemed,
            is Expired,
            is Earned -> false

            else -> true
        }

    public companion object Companion : DigitalWalletActiveOffersMapper
}

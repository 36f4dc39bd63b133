/*
 * Maps the promo presentation response into offer view objects with the delegated mapper's
 * toOffers. The supplier lambda is called again on each fetchOffers call.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOffersMapper
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

class DigitalWalletOffersTransformationUseCase(
    private val mapper: DigitalWalletOffersMapper,
    private val promoPresentation: () -> DigitalWalletPromoPresentationResponse?
) : DigitalWalletOffersMapper by mapper {
    fun fetchOffers(): List<DigitalWalletOfferVO> {
        // Both a null response and a null mapping result yield an empty list.
        val promoPresentationResponse = promoPresentation() ?: return emptyList()
        return promoPresentationResponse.toOffers() ?: emptyList()
    }
}

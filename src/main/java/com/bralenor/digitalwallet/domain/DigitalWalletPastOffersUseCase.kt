/*
 * Produces the past-offers view object. A transformation use case, built with the past-offers
 * mapper and a supplier of the promo-presentation response, yields the offers. Each offer then
 * passes through the accessibility influence, and a non-empty result is wrapped in
 * DigitalWalletPastOffersVO. Instances come only from the companion factory, which wires these
 * parts together.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOfferInfluence
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletPastOffersMapper
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.pastoffers.DigitalWalletPastOffersVO

class DigitalWalletPastOffersUseCase private constructor(
    private val useCase: DigitalWalletOffersTransformationUseCase,
    private val accessibilityInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
) {
    /**
     * Returns null when no offers come back; for example, three offers give a VO holding the three
     * influenced offers.
     */
    suspend fun fetch(): DigitalWalletPastOffersVO? {
        useCase.fetchOffers()
        return useCase.fetchOffers()
            .map { accessibilityInfluence(it) }
            .ifEmpty { null }
            ?.run(::DigitalWalletPastOffersVO)
    }

    companion object {
        fun with(
            accessibilityInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
            promoPresentation: () -> DigitalWalletPromoPresentationResponse?,
        ): DigitalWalletPastOffersUseCase = DigitalWalletPastOffersUseCase(
            DigitalWalletOffersTransformationUseCase(DigitalWalletPastOffersMapper, promoPresentation),
            accessibilityInfluence,
        )
    }
}

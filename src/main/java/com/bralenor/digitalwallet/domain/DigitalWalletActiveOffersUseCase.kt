/*
 * Produces the active-offers feed. Offers come from a transformation use case, bonus challenge
 * programs are dropped, and each remaining offer goes through seven influences joined with the
 * imported plus operator into one function that yields a feed element. Instances come only from
 * the companion with, because the constructor is private. with builds the transformation use case
 * from the active-offers mapper and the promo presentation supplier, then hands it to the
 * constructor with the mapper and the influences.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletActiveOffersMapper
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletBonusChallengeMapper
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOfferInfluence
import com.bralenor.digitalwallet.domain.mapper.plus
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

/**
 * Six influences map an offer to an offer. dominosDropsInfluence alone maps an offer to a feed
 * element, which is the element type fetch returns.
 */
class DigitalWalletActiveOffersUseCase private constructor(
    private val useCase: DigitalWalletOffersTransformationUseCase,
    private val bonusChallengeMapper: DigitalWalletBonusChallengeMapper,
    private val buttonInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    private val stateInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    private val accessibilityInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    private val analyticsInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    private val loyaltyLockerOfferInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    private val offerHighlightInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    private val dominosDropsInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletFeedElement>
) {

    /**
     * An empty offer list gives an empty feed. The joined influence is rebuilt for every offer
     * inside map, so each offer goes through the same seven influences in the same written order.
     */
    suspend fun fetch(): List<DigitalWalletFeedElement> {
        return useCase.fetchOffers()
                // Filter out Bonus Challenge Items
                .filterNot { with(bonusChallengeMapper) { it.isBonusChallengeProgram() } }
                // Influence remaining offers
                .map {
                    (stateInfluence +
                        buttonInfluence +
                        accessibilityInfluence +
                        analyticsInfluence +
                        loyaltyLockerOfferInfluence +
                        offerHighlightInfluence +
                        dominosDropsInfluence
                    ).invoke(it)
                }
    }

    companion object {
        /**
         * Takes the influences in a different order from the constructor, with buttonInfluence
         * before stateInfluence and bonusChallengeMapper placed among them. promoPresentation is
         * passed on unchanged to the transformation use case.
         */
        fun with(
            buttonInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
            stateInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
            accessibilityInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
            analyticsInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
            loyaltyLockerOfferInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
            offerHighlightInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
            bonusChallengeMapper: DigitalWalletBonusChallengeMapper,
            dominosDropsInfluence: DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletFeedElement>,
            promoPresentation: (() -> DigitalWalletPromoPresentationResponse?)
        ): DigitalWalletActiveOffersUseCase =
            DigitalWalletOffersTransformationUseCase(
                DigitalWalletActiveOffersMapper.Companion,
                promoPresentation
            ).run {
                // The arguments are positional and most share one type, so their order here must
                // follow the constructor's parameter list. Swapping two influences would still
                // compile.
                DigitalWalletActiveOffersUseCase(
                    this,
                    bonusChallengeMapper,
                    buttonInfluence,
                    stateInfluence,
                    accessibilityInfluence,
                    analyticsInfluence,
                    loyaltyLockerOfferInfluence,
                    offerHighlightInfluence,
                    dominosDropsInfluence,
                )
            }
    }
}

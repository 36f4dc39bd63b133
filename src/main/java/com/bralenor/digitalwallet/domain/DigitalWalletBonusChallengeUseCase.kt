/*
 * Builds the bonus challenge view. From offers made through the bonus challenge mapper it takes
 * the first active one and enables its button only when pending orders cannot finish the
 * challenge. It then pairs that offer with the repository's started flag for the email and a
 * callback that marks the program started.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.data.bonuschallenge.BonusChallengeRepository
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletActiveOffersMapper
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletBonusChallengeMapper
import com.bralenor.digitalwallet.model.bonuschallenge.DigitalWalletBonusChallengeVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO

class DigitalWalletBonusChallengeUseCase(
    private val useCase: DigitalWalletOffersTransformationUseCase,
    private val bonusChallengeRepository: BonusChallengeRepository,
    private val activeOffersMapper: DigitalWalletActiveOffersMapper
) {

    /**
     * Example: required 5, done 2 and pending 2 gives 2 < 3, so enabled; pending 3 gives 3 < 3, so
     * disabled. Done above required makes the right side negative, so the result is false.
     */
    private fun allRemainingOrdersAreNotPending(ordersRequired: Int, ordersDone: Int, pendingOrders: Int): Boolean =
        pendingOrders < (ordersRequired - ordersDone)

    fun fetchBonusChallengeOffer(email: String): DigitalWalletBonusChallengeVO? =
        activeOffersMapper.run {
            // A null state or null flag counts as inactive, and no active offer returns null. The
            // new button sets only enabled, so other button fields take their constructor
            // defaults.
            useCase.fetchOffers()
                .firstOrNull { it.offerState?.isActiveOffer == true }
                ?.run {

                    // Missing or non-numeric counts become 0. That makes the check 0 < 0, false,
                    // so the button is disabled.
                    val requiredOrders = ordersRequired?.toIntOrNull() ?: 0
                    val doneOrders = ordersDone?.toIntOrNull() ?: 0
                    // A missing pending count alone still enables the button: required 4 and done
                    // 1 gives 0 < 3.
                    val pendingOrders = pendingOrders?.toIntOrNull() ?: 0
                    // When true, the button is enabled, because the pending orders cannot finish
                    // the challenge on their own.
                    val allRemainingOrdersAreNotPending =
                        allRemainingOrdersAreNotPending(requiredOrders, doneOrders, pendingOrders)

                    // Update button behaviour
                    copy(
                        offerButton = DigitalWalletOfferButtonVO(
                            enabled = allRemainingOrdersAreNotPending,
                        )
                    )
                }
                ?.let {
                    // campaignStarted is read once here, while startCampaign writes only when
                    // invoked.
                    DigitalWalletBonusChallengeVO(
                        offer = it,
                        campaignStarted = bonusChallengeRepository.programStarted(email),
                        startCampaign = { bonusChallengeRepository.setProgramStarted(email) }
                    )
                }
        }

    companion object {
        fun with(
            bonusChallengeRepository: BonusChallengeRepository,
            activeOffersMapper: DigitalWalletActiveOffersMapper,
            promoPresentation: (() -> DigitalWalletPromoPresentationResponse?)
        ): DigitalWalletBonusChallengeUseCase =
            DigitalWalletOffersTransformationUseCase(
                DigitalWalletBonusChallengeMapper.Companion,
                promoPresentation
            ).run {
                // Only the transformation use case uses the bonus challenge mapper, and
                // activeOffersMapper just becomes the run receiver in fetchBonusChallengeOffer.
                DigitalWalletBonusChallengeUseCase(this, bonusChallengeRepository, activeOffersMapper)
            }
    }
}

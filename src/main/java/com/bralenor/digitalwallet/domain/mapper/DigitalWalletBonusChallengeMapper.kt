/*
 * Maps the response with its header text as each title, then keeps only offers whose id contains
 * "BJUMP" in any letter case.
 */
package com.bralenor.digitalwallet.domain.mapper

import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

interface DigitalWalletBonusChallengeMapper : DigitalWalletOffersMapper {
    override fun DigitalWalletPromoPresentationResponse.toOffers(): List<DigitalWalletOfferVO> =
        toOffersVO(
            headerTitle = {
                headerText.orEmpty()
            }
        ).filter { it.isBonusChallengeProgram() }

    /**
     * A null id gives false, because null never equals true.
     */
    fun DigitalWalletOfferVO.isBonusChallengeProgram(): Boolean =
        id
            ?.contains(
                other = "BJUMP",
                ignoreCase = true
            ) == true

    public companion object Companion : DigitalWalletBonusChallengeMapper
}

/*
 * Answers each market image lookup by handing it straight to the market configuration repository,
 * keeping no state or cache of its own.
 */
package com.bralenor.domcommons.domain.usecase.cmsImages

import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository

class CMSMarketImageUseCaseImpl(
    private val marketConfigRepository: MarketConfigRepository
) : CMSMarketImageUseCase {
    override fun giftCardIllustrations(): List<String> = marketConfigRepository.giftCardIllustrations()

    /**
     * orEmpty turns a missing repository value into an empty string, so each of the three logo
     * getters returns a non-null String.
     */
    override fun rewardLogoBlue(): String = marketConfigRepository.rewardLogoBlue().orEmpty()

    override fun rewardLogoWhite(): String = marketConfigRepository.rewardLogoWhite().orEmpty()

    override fun signInTakeoverLogo(): String = marketConfigRepository.signInTakeoverLogo().orEmpty()
}

/*
 * Declares lookups for market image strings: gift card illustrations and three logos.
 */
package com.bralenor.domcommons.domain.usecase.cmsImages

interface CMSMarketImageUseCase {

    fun giftCardIllustrations(): List<String>
    fun rewardLogoBlue(): String
    fun rewardLogoWhite(): String
    fun signInTakeoverLogo(): String
}

/*
 * Declares the suspending contract for adding a St. Jude round-up donation to the cart, fetching
 * checkout card data, and checking whether the feature is released.
 */
package com.bralenor.domcheckout.domain.stjude

import com.bralenor.domcheckout.domain.model.stjude.StJudeAddRoundUpToCheckoutData
import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcommons.domain.state.DomainResult

interface StJudeRoundUpCheckoutUseCase {
    /**
     * The flag is passed through to the implementation, which forwards it to the provider request
     * that adds the round-up.
     */
    suspend fun addStJudeRoundUpToCart(setStJudeRoundUpTrueInProfile: Boolean): DomainResult<StJudeAddRoundUpToCheckoutData>
    suspend fun getStJudeRoundUpCheckoutData(): DomainResult<StJudeCheckoutCardData>
    suspend fun isFeatureEnabled(): Boolean
}

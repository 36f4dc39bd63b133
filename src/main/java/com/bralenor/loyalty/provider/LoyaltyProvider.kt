/*
 * Declares the suspending operations the loyalty feature uses to load next steps, deals, rewards,
 * reward validation, handoff codes, questions and answers, and availability counters, each
 * wrapping its payload in DomainResult. Callers must invoke these from a coroutine. Most
 * identifiers are nullable; only fetchLoyaltyRewardsValidation requires storeId and
 * generateHandoffCode requires requestId, while fetchLoyaltyQuestionsAndAnswers takes no
 * arguments.
 */
package com.bralenor.loyalty.provider

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewardsValidationResponse
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.loyalty.domain.models.GenerateHandoffCodeResponse
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.loyalty.domain.models.LoyaltyNextStep
import com.bralenor.loyalty.domain.models.LoyaltyQuestionsAndAnswers
import com.bralenor.loyalty.domain.models.LoyaltyRewards

interface LoyaltyProvider {
    suspend fun fetchLoyaltyNextStep(
        cartId: String?,
        couponCode: String?,
        storeId: String?
    ): DomainResult<LoyaltyNextStep>

    /**
     * Returns a list of deals, unlike the other fetchers, which each return a single model.
     */
    suspend fun fetchLoyaltyDeals(
        storeId: String?,
        cartId: String?
    ): DomainResult<List<LoyaltyDeals>>

    suspend fun fetchLoyaltyRewards(
        storeId: String?,
        cartId: String?
    ): DomainResult<LoyaltyRewards>

    suspend fun fetchLoyaltyRewardsValidation(
        storeId: String,
        cartId: String?,
        dealCode: String?
    ): DomainResult<LoyaltyRewardsValidationResponse>

    suspend fun generateHandoffCode(
        requestId: String,
        partnerId: String?,
        promotionId: String?,
        experienceName: String?
    ): DomainResult<GenerateHandoffCodeResponse>

    suspend fun fetchLoyaltyQuestionsAndAnswers(): DomainResult<LoyaltyQuestionsAndAnswers>

    suspend fun fetchLoyaltyAvailabilityCounters(
        storeId: String?,
        cartId: String?
    ): DomainResult<LoyaltyAvailabilityCounters>
}

/*
 * Declares a suspendable contract for loyalty data in which every call returns a DomainResult, so
 * callers handle success and failure through one wrapper.
 */
package com.bralenor.domcommons.domain.provider

import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyDeals
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyNextStep
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyQuestionsAndAnswers
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewards
import com.bralenor.domcommons.domain.state.DomainResult

interface LoyaltyProvider {
    suspend fun refreshToken(): DomainResult<CustomerInfo>
    /**
     * Rewards and points need both the store and cart ids, deals need only the store, and
     * questions and answers need neither.
     */
    suspend fun fetchLoyaltyRewards(storeId: String, cartId: String): DomainResult<LoyaltyRewards>
    suspend fun fetchLoyaltyPoints(storeId: String, cartId: String): DomainResult<LoyaltyPoints>
    suspend fun fetchLoyaltyQuestionsAndAnswers(): DomainResult<LoyaltyQuestionsAndAnswers>
    suspend fun fetchLoyaltyDeals(storeId: String): DomainResult<List<LoyaltyDeals>>
    /**
     * Needs the coupon code as well as both ids.
     */
    suspend fun fetchLoyaltyNextStep(
        cartId: String,
        couponCode: String,
        storeId: String
    ): DomainResult<LoyaltyNextStep>
}

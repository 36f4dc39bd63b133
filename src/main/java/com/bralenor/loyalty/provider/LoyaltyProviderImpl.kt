package com.bralenor.loyalty.provider

import com.bralenor.domcommons.domain.mappers.loyalty.LoyaltyPointsMapper
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewardsValidationResponse
import com.bralenor.domcommons.domain.provider.CommonLoyaltyProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.GenerateHandoffCodeMutation
import com.bralenor.domnetworksdk.graphql.model.LoyaltyAvailabilityCountersQuery
import com.bralenor.domnetworksdk.graphql.model.LoyaltyDealsQuery
import com.bralenor.domnetworksdk.graphql.model.LoyaltyNextStepQuery
import com.bralenor.domnetworksdk.graphql.model.LoyaltyPointQuery
import com.bralenor.domnetworksdk.graphql.model.LoyaltyRewardsQuery
import com.bralenor.domnetworksdk.graphql.model.MyDealsAndRewardsFaqQuery
import com.bralenor.domnetworksdk.graphql.model.RewardsValidationQuery
import com.bralenor.domnetworksdk.graphql.model.type.HandoffCodeInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.loyalty.domain.mappers.GenerateHandoffCodeMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyAvailabilityCountersMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyDealsMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyNextStepMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyQuestionsAndAnswersMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyRewardsMapper
import com.bralenor.loyalty.domain.mappers.LoyaltyRewardsValidationResponseMapper
import com.bralenor.loyalty.domain.models.GenerateHandoffCodeResponse
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.loyalty.domain.models.LoyaltyNextStep
import com.bralenor.loyalty.domain.models.LoyaltyQuestionsAndAnswers
import com.bralenor.loyalty.domain.models.LoyaltyRewards

/**
 * Each injected mapper is used by exactly one method, so changing an operation's result shape
 * means changing only that operation's mapper.
 */
class LoyaltyProviderImpl(
    private val networkProvider: NetworkProvider,
    private val loyaltyPointsMapper: LoyaltyPointsMapper,
    private val loyaltyDealsMapper: LoyaltyDealsMapper,
    private val loyaltyNextStepMapper: LoyaltyNextStepMapper,
    private val loyaltyRewardsMapper: LoyaltyRewardsMapper,
    private val loyaltyQuestionsAndAnswersMapper: LoyaltyQuestionsAndAnswersMapper,
    private val loyaltyAvailabilityCountersMapper: LoyaltyAvailabilityCountersMapper,
    private val loyaltyRewardsValidationResponseMapper: LoyaltyRewardsValidationResponseMapper,
    private val generateHandoffCodeMapper: GenerateHandoffCodeMapper
): LoyaltyProvider, CommonLoyaltyProvider {

    override suspend fun fetchLoyaltyAvailabilityCounters(
        storeId: String?,
        cartId: String?
    ): DomainResult<LoyaltyAvailabilityCounters> {
        // The optional storeId and cartId both go through presentIfNotNullOrBlank, so that
        // extension decides how null and blank values reach the query. Deals, points and rewards
        // build their pair the same way.
        val query = LoyaltyAvailabilityCountersQuery(
            storeId = storeId.presentIfNotNullOrBlank(),
            cartId = cartId.presentIfNotNullOrBlank()
        )
        return networkProvider.fetch(query).toDomainResult {
            loyaltyAvailabilityCountersMapper.map(it)
        }
    }

    override suspend fun fetchLoyaltyDeals(
        storeId: String?,
        cartId: String?
    ): DomainResult<List<LoyaltyDeals>> {
        // The arguments are built the same way as for the availability counters, so both requests
        // carry the same store and cart context.
        val query = LoyaltyDealsQuery(
            storeId = storeId.presentIfNotNullOrBlank(),
            cartId = cartId.presentIfNotNullOrBlank()
        )
        return networkProvider.fetch(query).toDomainResult {
            loyaltyDealsMapper.map(it)
        }
    }

    override suspend fun fetchLoyaltyNextStep(
        cartId: String?,
        couponCode: String?,
        storeId: String?
    ): DomainResult<LoyaltyNextStep> {
        // Unlike the other loyalty queries, these three values go to the query as given (a null one
        // as empty): a blank cartId, couponCode or storeId is not passed through
        // presentIfNotNullOrBlank, so it is not dropped from the request.
        val query = LoyaltyNextStepQuery(cartId.orEmpty(), couponCode.orEmpty(), storeId.orEmpty())
        return networkProvider.fetch(query).toDomainResult {
            loyaltyNextStepMapper.map(it)
        }
    }

    override suspend fun fetchLoyaltyPoints(
        storeId: String,
        cartId: String
    ): DomainResult<LoyaltyPoints> {
        // Here storeId and cartId are non-null, yet they still go through presentIfNotNullOrBlank.
        // An empty string is therefore handled the same way as in the nullable variants.
        val query = LoyaltyPointQuery(
            storeId = storeId.presentIfNotNullOrBlank(),
            cartId = cartId.presentIfNotNullOrBlank()
        )
        return networkProvider.fetch(query).toDomainResult { data ->
            loyaltyPointsMapper.map(data)
        }
    }

    /**
     * The FAQ query takes no store or cart context, so there is nothing to normalise before the
     * fetch.
     */
    override suspend fun fetchLoyaltyQuestionsAndAnswers(): DomainResult<LoyaltyQuestionsAndAnswers> {
        val query = MyDealsAndRewardsFaqQuery()
        return networkProvider.fetch(query).toDomainResult {
            loyaltyQuestionsAndAnswersMapper.map(it)
        }
    }

    override suspend fun fetchLoyaltyRewards(
        storeId: String?,
        cartId: String?
    ): DomainResult<LoyaltyRewards> {
        // The same storeId and cartId handling as for deals and counters applies here.
        val query = LoyaltyRewardsQuery(
            storeId = storeId.presentIfNotNullOrBlank(),
            cartId = cartId.presentIfNotNullOrBlank()
        )
        return networkProvider.fetch(query).toDomainResult {
            loyaltyRewardsMapper.map(it)
        }
    }

    override suspend fun fetchLoyaltyRewardsValidation(
        storeId: String,
        cartId: String?,
        dealCode: String?
    ): DomainResult<LoyaltyRewardsValidationResponse> {
        // The three arguments are handled three ways: storeId is passed as given, cartId goes
        // through presentIfNotNullOrBlank, and a null dealCode becomes an empty string. For
        // example, ("12", null, null) sends storeId "12", whatever presentIfNotNullOrBlank yields
        // for null, and dealCode "".
        val query = RewardsValidationQuery(storeId, cartId.presentIfNotNullOrBlank(), dealCode.orEmpty())
        return networkProvider.fetch(query).toDomainResult { data ->
            loyaltyRewardsValidationResponseMapper.map(data)
        }
    }

    override suspend fun generateHandoffCode(
        requestId: String,
        partnerId: String?,
        promotionId: String?,
        experienceName: String?
    ): DomainResult<GenerateHandoffCodeResponse> {
        // The arguments are positional, so their order must match HandoffCodeInput's constructor:
        // requestId, partnerId, promotionId, experienceName. A null partnerId or promotionId
        // becomes an empty string, while experienceName goes through presentIfNotNullOrBlank.
        val input = HandoffCodeInput(
            requestId,
            partnerId.orEmpty(),
            promotionId.orEmpty(),
            experienceName.presentIfNotNullOrBlank()
        )
        val mutation = GenerateHandoffCodeMutation(input)
        // This is the only mutation here, so it goes through networkProvider.add rather than
        // fetch, and its data is then mapped like the query results.
        return networkProvider.add(mutation).toDomainResult { data ->
            generateHandoffCodeMapper.map(data)
        }
    }
}

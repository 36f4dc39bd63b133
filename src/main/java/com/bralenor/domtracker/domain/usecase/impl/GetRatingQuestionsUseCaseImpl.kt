/*
 * Fetches the rating questions for a store order, identified by store, store order and phone
 * details, from the order rating provider. The response is mapped to RatingQuestions through an
 * injected Mapper.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.GetRatingQuestionsQuery
import com.bralenor.domtracker.data.OrderRatingProvider
import com.bralenor.domtracker.domain.model.RatingQuestions
import com.bralenor.domtracker.domain.usecase.GetRatingQuestionsUseCase

class GetRatingQuestionsUseCaseImpl(
    private val orderRatingProvider: OrderRatingProvider,
    private val ratingQuestionsMapper: Mapper<GetRatingQuestionsQuery.Data, RatingQuestions>
) : GetRatingQuestionsUseCase {

    override suspend fun getOrderRatingQuestion(
        storeId: String,
        storeOrderId: String,
        phoneNumber: String,
        phoneExtension: String?
    ): DomainResult<RatingQuestions> {
        return orderRatingProvider.getOrderRatingQuestion(storeId, storeOrderId, phoneNumber, phoneExtension)
            .toDomainResult(mapFunction = ::mapRatingQuestions)
    }

    private fun mapRatingQuestions(data: GetRatingQuestionsQuery.Data): RatingQuestions = ratingQuestionsMapper.map(data)
}

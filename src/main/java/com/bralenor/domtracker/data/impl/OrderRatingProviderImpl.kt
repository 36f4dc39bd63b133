/*
 * Implements OrderRatingProvider over NetworkProvider: the question lookup is a query sent with
 * fetch, and answer submission is a mutation sent with add. In both calls phoneExtension goes
 * through presentIfNotNullOrBlank, while every other value passes as given.
 */
package com.bralenor.domtracker.data.impl

import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.GetRatingQuestionsQuery
import com.bralenor.domnetworksdk.graphql.model.SubmitRatingAnswerMutation
import com.bralenor.domnetworksdk.graphql.model.type.RatingAnswerInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtracker.data.OrderRatingProvider

internal class OrderRatingProviderImpl(private val networkProvider: NetworkProvider) :
    OrderRatingProvider {

  /**
   * The override cannot restate the interface's null default for phoneExtension. Kotlin still
   * applies that default, so callers of this class may leave the argument out.
   */
  override suspend fun getOrderRatingQuestion(
      storeId: String,
      storeOrderId: String,
      phoneNumber: String,
      phoneExtension: String?
  ): NetworkResult<GetRatingQuestionsQuery.Data> {
    return networkProvider.fetch(
        GetRatingQuestionsQuery(
            storeId,
            storeOrderId,
            phoneNumber,
            phoneExtension.presentIfNotNullOrBlank()))
  }

  override suspend fun submitRatingAnswer(
      storeId: String,
      storeOrderId: String,
      questionId: String,
      feedbackResponse: String,
      phoneNumber: String,
      phoneExtension: String?
  ): NetworkResult<SubmitRatingAnswerMutation.Data> {
    // The question query takes its values as separate arguments, but the answer is packed into one
    // RatingAnswerInput, with its fields in the order shown.
    return networkProvider.add(
        SubmitRatingAnswerMutation(
            RatingAnswerInput(
                storeId,
                storeOrderId,
                questionId,
                feedbackResponse,
                phoneNumber,
                phoneExtension.presentIfNotNullOrBlank(),
            ))
    )
  }
}

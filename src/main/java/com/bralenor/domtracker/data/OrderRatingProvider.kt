/*
 * Declares the two steps of order rating: fetching the rating questions for a store order, then
 * submitting an answer to one question by its id.
 */
package com.bralenor.domtracker.data

import com.bralenor.domnetworksdk.graphql.model.GetRatingQuestionsQuery
import com.bralenor.domnetworksdk.graphql.model.SubmitRatingAnswerMutation
import com.bralenor.domnetworksdk.provider.NetworkResult

interface OrderRatingProvider {
  /**
   * phoneExtension defaults to null, so callers with no extension can leave it out.
   */
  suspend fun getOrderRatingQuestion(
      storeId: String,
      storeOrderId: String,
      phoneNumber: String,
      phoneExtension: String? = null,
  ): NetworkResult<GetRatingQuestionsQuery.Data>
  suspend fun submitRatingAnswer(
      storeId: String,
      storeOrderId: String,
      questionId: String,
      feedbackResponse: String,
      phoneNumber: String,
      phoneExtension: String? = null,
  ): NetworkResult<SubmitRatingAnswerMutation.Data>
}

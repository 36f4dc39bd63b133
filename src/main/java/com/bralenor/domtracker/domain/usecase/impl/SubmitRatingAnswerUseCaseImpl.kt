/*
 * Submits a customer's answer to an order rating question through OrderRatingProvider. It reports
 * whether the response flag came back true, as SubmitRatingAnswer inside a DomainResult.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domtracker.data.OrderRatingProvider
import com.bralenor.domtracker.domain.model.SubmitRatingAnswer
import com.bralenor.domtracker.domain.usecase.SubmitRatingAnswerUseCase

class SubmitRatingAnswerUseCaseImpl(
    private val orderRatingProvider: OrderRatingProvider,
) : SubmitRatingAnswerUseCase {

    override suspend fun submitRatingAnswer(
        storeId: String,
        storeOrderId: String,
        questionId: String,
        feedbackResponse: String,
        phoneNumber: String,
        phoneExtension: String?,
    ): DomainResult<SubmitRatingAnswer> {
        // Named arguments keep the five String parameters from being passed in the wrong order.
        // phoneExtension is the only nullable one and is passed on unchanged.
        return orderRatingProvider
            .submitRatingAnswer(
                storeId = storeId,
                storeOrderId = storeOrderId,
                questionId = questionId,
                feedbackResponse = feedbackResponse,
                phoneNumber = phoneNumber,
                phoneExtension = phoneExtension
            )
            .toDomainResult {
                // isTrue() turns the response's submitRatingAnswer field into the Boolean that
                // SubmitRatingAnswer holds.
                SubmitRatingAnswer(it.submitRatingAnswer.isTrue())
            }
    }
}

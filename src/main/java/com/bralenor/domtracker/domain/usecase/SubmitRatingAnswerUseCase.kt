/*
 * Declares a suspending submission of one feedback response to a rating question for a store
 * order, keyed also by phone number and an optional extension.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.SubmitRatingAnswer

interface SubmitRatingAnswerUseCase {
    suspend fun submitRatingAnswer(
        storeId: String,
        storeOrderId: String,
        questionId: String,
        feedbackResponse: String,
        phoneNumber: String,
        phoneExtension: String? = null
    ): DomainResult<SubmitRatingAnswer>
}

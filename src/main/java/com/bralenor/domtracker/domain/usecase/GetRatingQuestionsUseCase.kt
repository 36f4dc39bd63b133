/*
 * Declares a suspending fetch of rating questions for one store order, keyed by store id, store
 * order id, phone number and an optional extension.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.RatingQuestions

interface GetRatingQuestionsUseCase {
    suspend fun getOrderRatingQuestion(
        storeId: String,
        storeOrderId: String,
        phoneNumber: String,
        phoneExtension: String? = null
    ): DomainResult<RatingQuestions>
}

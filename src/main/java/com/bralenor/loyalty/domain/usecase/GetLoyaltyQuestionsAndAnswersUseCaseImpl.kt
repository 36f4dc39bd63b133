/*
 * Loads loyalty questions and answers by delegating straight to the provider, with no arguments,
 * no dispatcher switch and no change to its result.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.loyalty.domain.models.LoyaltyQuestionsAndAnswers
import com.bralenor.loyalty.provider.LoyaltyProvider

class GetLoyaltyQuestionsAndAnswersUseCaseImpl(
    private val loyaltyProvider: LoyaltyProvider
) : GetLoyaltyQuestionsAndAnswersUseCase {
    override suspend fun fetch(): DomainResult<LoyaltyQuestionsAndAnswers> {
        return loyaltyProvider.fetchLoyaltyQuestionsAndAnswers()
    }
}

/*
 * Declares a suspend call that loads the loyalty questions and answers as a DomainResult.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.loyalty.domain.models.LoyaltyQuestionsAndAnswers

interface GetLoyaltyQuestionsAndAnswersUseCase {
    suspend fun fetch(): DomainResult<LoyaltyQuestionsAndAnswers>
}

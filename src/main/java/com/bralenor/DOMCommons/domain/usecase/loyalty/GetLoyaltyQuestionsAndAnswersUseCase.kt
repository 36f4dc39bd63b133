/*
 * Contract for fetching loyalty questions and answers as a DomainResult, with no input from the
 * caller.
 */
package com.bralenor.domcommons.domain.usecase.loyalty

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyQuestionsAndAnswers
import com.bralenor.domcommons.domain.state.DomainResult

interface GetLoyaltyQuestionsAndAnswersUseCase {
    suspend fun fetch(): DomainResult<LoyaltyQuestionsAndAnswers>
}

/*
 * Fetches loyalty questions and answers straight from the loyalty provider, taking no input and
 * adding no store or cart context.
 */
package com.bralenor.loyalty.domain

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyQuestionsAndAnswers
import com.bralenor.domcommons.domain.provider.LoyaltyProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyQuestionsAndAnswersUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLoyaltyQuestionsAndAnswersUseCaseImpl(
    private val loyaltyProvider: LoyaltyProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetLoyaltyQuestionsAndAnswersUseCase {

    override suspend fun fetch(): DomainResult<LoyaltyQuestionsAndAnswers> {
        // The call runs on the injected dispatcher, which defaults to Dispatchers.IO so tests can
        // substitute another.
        return withContext(dispatcher) {
            loyaltyProvider.fetchLoyaltyQuestionsAndAnswers()
        }
    }
}

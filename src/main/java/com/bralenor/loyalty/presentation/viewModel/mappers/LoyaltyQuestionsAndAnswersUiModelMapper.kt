/*
 * Copies program details and FAQs into InfoItem UI models on the injected dispatcher, which is
 * Dispatchers.Default unless another is given. A null list stays null, and a missing answer yields
 * an Answer with null text. Entries are not filtered, so each output list has the same size as its
 * source.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers

import com.bralenor.loyalty.domain.models.LoyaltyQuestionsAndAnswers
import com.bralenor.loyalty.presentation.viewModel.models.Answer
import com.bralenor.loyalty.presentation.viewModel.models.InfoItem
import com.bralenor.loyalty.presentation.viewModel.models.LoyaltyQuestionsAndAnswersUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoyaltyQuestionsAndAnswersUiModelMapper(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend fun map(from: LoyaltyQuestionsAndAnswers): LoyaltyQuestionsAndAnswersUiModel =
        withContext(dispatcher) {
            LoyaltyQuestionsAndAnswersUiModel(
                programDetails = from.programDetails?.map {
                    InfoItem(
                        question = it.question,
                        answer = Answer(text = it.answer?.text)
                    )
                },
                faqs = from.faqs?.map { InfoItem(
                    question = it.question,
                    answer = Answer(text = it.answer?.text)
                ) })
        }
}

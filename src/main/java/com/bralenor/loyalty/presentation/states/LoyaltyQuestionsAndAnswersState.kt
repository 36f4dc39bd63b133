/*
 * Questions-and-answers section state, where only Success carries data and the two data objects
 * carry none.
 */
package com.bralenor.loyalty.presentation.states

import com.bralenor.loyalty.presentation.viewModel.models.LoyaltyQuestionsAndAnswersUiModel

sealed class LoyaltyQuestionsAndAnswersState {

    data object Initial : LoyaltyQuestionsAndAnswersState()

    data object Loading : LoyaltyQuestionsAndAnswersState()

    data class Success(
        val loyaltyQuestionsAndAnswersUiModel: LoyaltyQuestionsAndAnswersUiModel,
    ) : LoyaltyQuestionsAndAnswersState()

    /**
     * Null for Initial or Loading; it needs a state instance as dispatch receiver.
     */
    fun LoyaltyQuestionsAndAnswersState.asSuccess(): Success? =
        (this as? Success)
}

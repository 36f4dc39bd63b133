/*
 * Fetches loyalty questions and answers, maps them to UI state and emits Success, or shows a
 * generic error toast and resets the state to Initial on failure. Mapping runs in a coroutine
 * launched inside the fetch's own scope.
 */
package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.domain.models.LoyaltyQuestionsAndAnswers
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import com.bralenor.loyalty.presentation.states.LoyaltyQuestionsAndAnswersState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * coroutineScope makes the launched mapping a child job, so this call returns only after mapping
 * and emission finish.
 */
internal suspend fun LoyaltyViewModel.fetchLoyaltyQuestionsAndAnswers() = coroutineScope {
    val result = getLoyaltyQuestionsAndAnswersUseCase.fetch()
    result.toPresentationState(
        { answers -> launchQuestionsMapping(this@coroutineScope, this@fetchLoyaltyQuestionsAndAnswers, answers) },
        this@fetchLoyaltyQuestionsAndAnswers::onQuestionsError,
    )
}

/**
 * The parameter named viewModelScope receives the caller's coroutineScope, not the ViewModel's own
 * scope.
 */
private fun launchQuestionsMapping(
    viewModelScope: CoroutineScope,
    loyaltyViewModel: LoyaltyViewModel,
    answers: LoyaltyQuestionsAndAnswers,
) = viewModelScope.launch {
    loyaltyViewModel.mapQuestionsAndAnswers(answers)
}

private suspend fun LoyaltyViewModel.mapQuestionsAndAnswers(answers: LoyaltyQuestionsAndAnswers) {
    _loyaltyQuestionsAndAnswersState.tryEmit(LoyaltyQuestionsAndAnswersState.Success(loyaltyQuestionsAndAnswersUiMapper.map(answers)))
}

@Suppress("UNUSED_PARAMETER")
private fun LoyaltyViewModel.onQuestionsError(error: DOMHandlingError) {
    // The toast replaces any pending notification, and the error itself is not inspected.
    _notificationState.update { state ->
        LoyaltyNotificationState.ShowToast(listOf(genericErrorMessage))
    }
    _loyaltyQuestionsAndAnswersState.value = LoyaltyQuestionsAndAnswersState.Initial
}

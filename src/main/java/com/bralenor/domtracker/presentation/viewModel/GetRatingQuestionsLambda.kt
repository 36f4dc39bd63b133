/*
 * Loads the rating questions for one store order and folds the outcome into the tracker UI state.
 * invoke passes the constructor's store and phone values to the rating use case; on success
 * updateRatingQuestions stores the questions and the review-tile decision, and on error
 * showRatingError only clears the loading flag.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domtracker.domain.model.RatingQuestions
import kotlinx.coroutines.flow.update

internal class GetRatingQuestionsLambda(
    private val viewModel: TrackerPageViewModel,
    private val storeId: String,
    private val storeOrderId: String,
    private val phoneNumber: String,
    private val phoneExtension: String,
) {
    suspend fun invoke() = viewModel.ratingQuestionsUseCase.getOrderRatingQuestion(
        storeId,
        storeOrderId,
        phoneNumber,
        phoneExtension,
    )
        .toPresentationState(
            onSuccess = { ratingQuestions ->
                updateRatingQuestions(viewModel, ratingQuestions)
            },
            onError = { showRatingError(viewModel) },
        )

    companion object {
        fun updateRatingQuestions(
            viewModel: TrackerPageViewModel,
            ratingQuestions: RatingQuestions,
        ) = viewModel._uiState.update {
            it.copy(
                loadingRatingQuestions = false,
                showReviewTile = viewModel.shouldShowReviewTile(ratingQuestions),
                ratingQuestions = ratingQuestions,
            )
        }

        fun showRatingError(
            viewModel: TrackerPageViewModel,
        ) = viewModel._uiState.update {
            // On error, ratingQuestions and showReviewTile keep their previous values.
            it.copy(
                loadingRatingQuestions = false,
            )
        }
    }
}

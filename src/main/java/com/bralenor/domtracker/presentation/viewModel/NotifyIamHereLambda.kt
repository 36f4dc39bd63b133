/*
 * Sends the customer-arrived notification for one store order through the view model's shared
 * notification handler. The onStart callback sets the loading flag and blocks interaction, and the
 * onComplete callback clears both flags again.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domtracker.domain.model.NotifyStoreAction
import kotlinx.coroutines.flow.update

internal class NotifyIamHereLambda(
    private val viewModel: TrackerPageViewModel,
    private val storeId: String,
    private val storeOrderId: String,
) {
    suspend fun invoke() = viewModel.handleNotificationCall(
        storeId,
        storeOrderId,
        NotifyStoreAction.DUC_CUSTOMER_ARRIVED,
        onStart = { showIamHereSent(viewModel) },
        onComplete = { resetIamHereState(viewModel) },
    )

    companion object {
        // Both flags are set in one state update, so observers never see loading without the
        // interaction block.
        fun showIamHereSent(viewModel: TrackerPageViewModel) = viewModel._uiState.update {
            it.copy(
                isIamHereLoading = true,
                blockInteraction = true,
            )
        }

        fun resetIamHereState(viewModel: TrackerPageViewModel) = viewModel._uiState.update {
            it.copy(
                isIamHereLoading = false,
                blockInteraction = false,
            )
        }
    }
}

package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domtracker.domain.model.NotifyStore
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import kotlinx.coroutines.flow.update

/** Sends the customer-arrived notification for `notifyIamHereV2(storeId, actionTrack)` */
internal class NotifyIamHereV2Task(
    private val viewModel: TrackerPageViewModel,
    private val storeId: String,
    private val actionTrack: String,
) {
    suspend fun run() {
        // Loading is switched on before the request; only the onSuccess and onError callbacks
        // below switch it off again.
        viewModel.updateIamHereLoading(true)
        val action = NotifyStoreAction.DUC_CUSTOMER_ARRIVED
        viewModel.notifyStoreUseCase
            .notifyStoreV2(storeId, actionTrack, action)
            .toPresentationState(
                onSuccess = { store: NotifyStore -> applyNotifiedAction(viewModel, action, store) },
                onError = { error: DOMHandlingError -> handleNotifyFailure(viewModel, error) },
            )
            .let { state -> viewModel._uiState.update { it.copy(requestState = state) } }
    }

    private fun applyNotifiedAction(
        viewModel: TrackerPageViewModel,
        action: NotifyStoreAction,
        store: NotifyStore,
    ) {
        viewModel._uiState.update {
            // A response with notified = false sets the action to null, clearing any earlier
            // action rather than keeping it.
            it.copy(notifyStoreAction = if (store.notified) action else null)
        }
        viewModel.updateIamHereLoading(false)
    }

    private fun handleNotifyFailure(viewModel: TrackerPageViewModel, e: DOMHandlingError) {
        viewModel.updateIamHereLoading(false)
    }
}

/*
 * Sends a pickup-window notification for one store order through the view model's shared
 * handleNotificationCall. It passes callbacks that set the pickup-window loading and
 * interaction-block flags, and callbacks that clear them again.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domtracker.domain.model.NotifyStoreAction
import kotlinx.coroutines.flow.update

/** Extracted `notifyPickUpWindow(storeId, storeOrderId)` */
internal class NotifyPickUpWindowTask(
    private val viewModel: TrackerPageViewModel,
    private val storeId: String,
    private val storeOrderId: String,
) {
    suspend fun run() {
        // When onStart and onComplete fire is decided by handleNotificationCall, not by this task.
        viewModel.handleNotificationCall(
            storeId = storeId,
            storeOrderId = storeOrderId,
            notifyStoreAction = NotifyStoreAction.PICKUP_WINDOW,
            onStart = { showPickUpWindowState(viewModel) },
            onComplete = { hidePickUpWindowState(viewModel) },
        )
    }

    private fun showPickUpWindowState(viewModel: TrackerPageViewModel) {
        // Both flags change together, so input is blocked while the spinner shows. The hide step
        // must reset both flags, or interaction stays blocked.
        viewModel._uiState.update {
            it.copy(
                isPickUpWindowLoading = true,
                blockInteraction = true,
            )
        }
    }

    private fun hidePickUpWindowState(viewModel: TrackerPageViewModel) {
        viewModel._uiState.update {
            it.copy(
                isPickUpWindowLoading = false,
                blockInteraction = false,
            )
        }
    }
}

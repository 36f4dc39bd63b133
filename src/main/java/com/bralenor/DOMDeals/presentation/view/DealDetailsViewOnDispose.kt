package com.bralenor.domdeals.presentation.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

import com.bralenor.domdeals.presentation.state.DealDetailsContentState
import com.bralenor.domdeals.presentation.viewAction.DealDetailsAction
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent

/**
 *
 * Dispose handler of the deal details view: clears the state,
 * then notifies the action's onDispose callback
 *
 */
class DealDetailsViewOnDispose(
    val onDealDetailsEvent: (DealDetailsEvent) -> Unit,
    val action: DealDetailsAction,
    val successMessage: String,
    val contentState: State<DealDetailsContentState>
) : DisposableEffectResult {

    /**
     *
     * Clears the state, then passes the success message and whether any slot has a selected product
     * (null when there is no successful content) to onDispose
     *
     */
    override fun dispose() {
        // Read before ClearState is sent, because clearing first would leave no successful content
        // to inspect.
        val success = contentState.value.asSuccess()
        val contentUiModel = success?.contentUiModel
        val slots = contentUiModel?.slots
        // Null when there is no successful content, model or slot list, and onDispose then gets
        // null instead of a guess.
        val isNotSwapped = if ((success == null) || (contentUiModel == null) || (slots == null)) null else {
            // An empty slot list counts as not swapped, so onDispose gets false for it, not null.
            slots.isEmpty() || slots.all { it.selectedProduct == null }
        }
        onDealDetailsEvent(DealDetailsEvent.ClearState)
        action.onDispose(successMessage, isNotSwapped?.not())
    }
}

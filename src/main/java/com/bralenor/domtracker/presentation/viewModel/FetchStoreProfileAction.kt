/*
 * Fetches a store's profile and passes a success handler to `toPresentationState` that writes the
 * result into `storeProfileInfo` in the tracker page's `_uiState`.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.flow.update

internal class FetchStoreProfileAction(
    private val viewModel: TrackerPageViewModel,
    private val storeId: String
) {
    suspend fun fetch() {
        viewModel.storeProfileUseCase.getStoreProfile(storeId).toPresentationState { storeProfileInfo ->
            viewModel.updateStoreProfile(storeProfileInfo)
        }
    }

    companion object {
        /**
         * Stores the value as given, so null clears any profile held before.
         */
        fun TrackerPageViewModel.updateStoreProfile(storeProfileInfo: StoreProfileInfo?) {
            _uiState.update { it.copy(storeProfileInfo = storeProfileInfo) }
        }
    }
}

package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcommons.domain.models.AddressInfo
import kotlinx.coroutines.flow.update

/**
 * Coroutine to store the fetched address information in the UI state.
 */
class FetchAddressInfoCoroutine(
    private val viewModel: CartViewModel,
) {
    /**
     * Overwrites the stored address information in the UI state with no validation or merging.
     */
    suspend operator fun invoke(info: AddressInfo) {
        viewModel._uiState.update {
            it.copy(userAddress = info)
        }
    }
}

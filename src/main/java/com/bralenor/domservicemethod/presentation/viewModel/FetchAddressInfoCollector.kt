/*
 * Copies the address info it is invoked with into the view model's UI state, null included, and
 * leaves every other field unchanged.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.domain.models.AddressInfo
import kotlinx.coroutines.flow.update

internal class FetchAddressInfoCollector(
    private val viewModel: OrderSettingsViewModel
) {

    suspend operator fun invoke(
        info: AddressInfo?
    ) = viewModel._uiState.update {
        it.copy(addressInfo = info)
    }
}

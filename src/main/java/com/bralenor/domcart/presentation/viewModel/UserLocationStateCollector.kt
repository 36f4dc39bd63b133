/*
 * Writes a location state into the cart UI state: the address from successOrNull becomes the store
 * info and drives the salt warning, and confirmation is requested only when the order-settings
 * flag allows it.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcommons.domain.location.UserLocationState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.flow.getAndUpdate

class UserLocationStateCollector(private val viewModel: CartViewModel) {

    suspend operator fun invoke(locationStatus: UserLocationState) {

        locationStatus.successOrNull().let { detectedAddress ->

            // The feature flag is only checked for an address the user has not confirmed yet
            val shouldEnableOrderSettings = if (detectedAddress != null && detectedAddress.confirmedByUser.isFalse()) {
                viewModel.orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
            } else {
                false
            }

            // storeInfo is assigned even when successOrNull gives null, which clears any earlier
            // store info, and the store phone is read fresh on every call.
            viewModel._uiState.getAndUpdate { state ->
                state.copy(
                    storeInfo = detectedAddress,
                    // An empty store phone is treated as missing
                    storePhone = viewModel.getInfoStoreUseCase.get()?.phone?.ifEmpty { null },
                    isSaltWarningEnabled = detectedAddress?.isSaltWarningEnabled.isTrue(),
                    shouldConfirmLocation = shouldEnableOrderSettings,
                )
            }
        }
    }
}

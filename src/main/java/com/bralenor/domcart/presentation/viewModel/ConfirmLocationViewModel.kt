/*
 * Drives a confirm-location bottom sheet. Two collectors started in init copy address info and the
 * store from the user location state into one UI state. shouldDisplay is true while that store is
 * not confirmed by the user. confirmCurrentLocation hands the confirmation to its use case, and
 * hideBottomSheet only clears shouldDisplay locally.
 */
package com.bralenor.domcart.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcart.domain.usecase.ConfirmLocationUseCase
import com.bralenor.domcart.presentation.state.ConfirmLocationUIState
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * ConfirmLocationViewModel is the view model for the confirm location bottom sheet.
 * */
class ConfirmLocationViewModel(
    private val userLocationUseCase: UserLocationUseCase,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val confirmLocationUseCase: ConfirmLocationUseCase,
    coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {
    /**
     * Adds a SupervisorJob to the given context, IO by default, so one failing collector does not
     * cancel the other.
     */
    override val coroutineContext: CoroutineContext = coroutineContext + SupervisorJob()

    private val _uiState = MutableStateFlow(ConfirmLocationUIState())
    val uiState = _uiState.asStateFlow()

    init {
        fetchUserLocationState()
        fetchAddressInfo()
    }

    /** Collects the address info into the UI state. */
    private fun fetchAddressInfo() {
        launch(coroutineContext) {
            addressInfoUseCase.getAddressInfoState().collectLatest { addressInfo ->
                _uiState.update { it.copy(userAddress = addressInfo) }
            }
        }
    }

    /** Collects the user location state and shows the bottom sheet while the store isn't confirmed by the user. */
    private fun fetchUserLocationState() {
        launch(coroutineContext) {
            userLocationUseCase.getUserLocationState().collectLatest { resource ->
                _uiState.update { state ->
                    val storeInfo = resource.successOrNull()
                    // Location states without a store leave the state unchanged, so the last store
                    // and display flag stay in place.
                    if (storeInfo != null) {
                        state.copy(storeInfo = storeInfo, shouldDisplay = !storeInfo.confirmedByUser)
                    } else {
                        state
                    }
                }
            }
        }
    }

    /** Confirms the current location. */
    fun confirmCurrentLocation() {
        // shouldDisplay is written only by the location collector and by hideBottomSheet. After
        // hiding, a new emission with an unconfirmed store shows the sheet again.
        launch(coroutineContext) { confirmLocationUseCase.confirmCurrentLocation() }
    }

    override fun onCleared() {
        // Cancels both collectors and any pending confirmation before the base class clears.
        cancel()
        super.onCleared()
    }

    /** Hides the bottom sheet. */
    fun hideBottomSheet() = _uiState.update { state ->
        state.copy(shouldDisplay = false)
    }
}

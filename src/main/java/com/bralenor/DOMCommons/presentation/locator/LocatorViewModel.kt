/*
 * Exposes the locator screen state as a StateFlow derived from the user location use case, and
 * refreshes the cart on resume. Collection of location states starts in init and runs for the
 * model's lifetime. OnResume reads only the current location once. Both coroutines run in
 * viewModelScope on the injected context, which is Default unless replaced.
 */
package com.bralenor.domcommons.presentation.locator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.UserLocationState
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LocatorViewModel(
    private val userLocationUseCase: UserLocationUseCase,
    private val cartInteractor: CartInteractor,
    private val coroutineContext: CoroutineContext = Dispatchers.Default,
) : ViewModel(), LocatorContract {
    /**
     * Starts at Loading and leaves it only after the location use case emits.
     */
    internal val _uiState = MutableStateFlow<LocatorUiState>(LocatorUiState.Loading)
    override val uiState: StateFlow<LocatorUiState> = _uiState.asStateFlow()

    init {
        // Starts the one long-running collection; calling this again would add a second collector.
        updateUserIsNotLocated()
    }

    private fun onResume() {
        viewModelScope.launch(coroutineContext) {
            // first() takes a single emission and stops, so later location changes do not trigger
            // extra cart updates.
            val userLocationState = userLocationUseCase.getUserLocationState().first()
            if (userLocationState is UserLocationState.Located) {
                cartInteractor.updateCart()
            }
        }
    }

    private fun updateUserIsNotLocated() {
        viewModelScope.launch(coroutineContext) {
            // collectLatest drops unfinished handling when a newer location state arrives; any
            // value other than these two leaves the state unchanged.
            userLocationUseCase.getUserLocationState().collectLatest {
                when (it) {
                    is UserLocationState.Located -> _uiState.update { LocatorUiState.Located }
                    is UserLocationState.NotLocated -> _uiState.update { LocatorUiState.NotLocated }
                }
            }
        }
    }

    override fun dispatch(event: LocatorEvent) {
        when (event) {
            // OnResume is the only event handled here.
            LocatorEvent.OnResume -> onResume()
        }
    }
}

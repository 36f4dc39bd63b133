/*
 * Mirrors the session's order-event stream into a tray UI state. Construction starts a collector
 * on the session's events flow. Each emission is mapped into a private MutableStateFlow, which is
 * exposed read-only as uiState. A success replaces the events and clears loading, and a null
 * emission resets everything to defaults.
 */
package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.OrderEvent
import com.bralenor.domtracker.presentation.state.TrackerTrayUIState
import com.bralenor.domtracker.session.TrackerSession
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrackerTrayViewModel(
    private val trackerSession: TrackerSession,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {

    private val _uiState = MutableStateFlow(TrackerTrayUIState())
    val uiState = _uiState.asStateFlow()

    init {
        observeSessionEvents()
    }

    private fun observeSessionEvents() {
        // Launching in viewModelScope ties collection to the ViewModel's lifetime; the injected
        // context, IO by default, only picks the dispatcher.
        viewModelScope.launch(coroutineContext) {
            trackerSession.events.collectLatest { event ->

                when (event) {

                    is DomainResult.Success -> {
                        val list =
                            event.data
                        updateUiState(orderEvents = list)
                    }

                    is DomainResult.Error -> {
                        // An error keeps the current order events and ends loading, so
                        // the tray never shows an error state here.
                        _uiState.update { currentState ->
                            currentState.copy(isLoading = false)
                        }
                    }

                    // A null from the session means there is nothing to show, so the tray drops
                    // any events and starts over from a fresh default state.
                    null -> {
                        _uiState.update { currentState ->
                            TrackerTrayUIState()
                        }
                    }
                }
            }
        }
    }

    private fun updateUiState(
        orderEvents: List<OrderEvent>? = null,
    ) {
        _uiState.update { current ->
            current.copy(
                orderEvents = orderEvents ?: current.orderEvents,
                isLoading = false,
            )
        }
    }
}

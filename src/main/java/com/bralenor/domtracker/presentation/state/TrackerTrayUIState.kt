package com.bralenor.domtracker.presentation.state

import com.bralenor.domtracker.domain.model.OrderEvent

/**
 * Tray state defaults to loading with an empty list of order events.
 */
data class TrackerTrayUIState(
    val orderEvents: List<OrderEvent> = emptyList(),
    val isLoading: Boolean = true,
)

package com.bralenor.domdeals.presentation.viewModel

import kotlinx.coroutines.flow.StateFlow

interface DealDetailsContract {
    fun dispatch(event: DealDetailsEvent)

    /**
     * Null until the first state is emitted; collectors must handle it.
     */
    val contentState: StateFlow<DealDetailsState?>
}

/*
 * Defines a one-way contract: callers send events in through dispatch and observe the resulting
 * content state as a StateFlow.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domdeals.presentation.state.DealDetailsContentState
import kotlinx.coroutines.flow.StateFlow

interface DealDetailsContract {
    fun dispatch(event: DealDetailsEvent)

    val contentState: StateFlow<DealDetailsContentState>
}

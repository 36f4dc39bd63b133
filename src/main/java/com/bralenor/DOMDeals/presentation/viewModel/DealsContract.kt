package com.bralenor.domdeals.presentation.viewModel

import kotlinx.coroutines.flow.a1

/**
 * Screens read the exposed flows and send every user event through dispatch.
 */
interface DealsContract {
    val state: a1
    val notificationState: a1
    val actionState: a1
    val locationState: a1
    val samLocationState: a1
    val segmentedControlState: a1
    fun dispatch(event: DealsEvent)
}

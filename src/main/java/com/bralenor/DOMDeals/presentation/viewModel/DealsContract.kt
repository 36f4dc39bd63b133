/*
 * Declares what the deals screen reads and sends: six read-only state flows for content,
 * notifications, actions, location, SAM location and segmented control, plus one event entry
 * point.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlType
import com.bralenor.domdeals.presentation.state.DealsActionState
import com.bralenor.domdeals.presentation.state.DealsNotificationState
import com.bralenor.domdeals.presentation.state.DealsState
import com.bralenor.domdeals.presentation.state.LocationState
import com.bralenor.domdeals.presentation.state.SAMLocationState
import kotlinx.coroutines.flow.StateFlow

interface DealsContract {
    val state: StateFlow<DealsState>
    /**
     * Both this and actionState are nullable, so they can hold no value.
     */
    val notificationState: StateFlow<DealsNotificationState?>
    val actionState: StateFlow<DealsActionState?>
    val locationState: StateFlow<LocationState>
    val samLocationState: StateFlow<SAMLocationState>
    val segmentedControlState: StateFlow<DealsSegmentedControlType>
    /**
     * Events are the only input path, since every flow here is exposed read-only.
     */
    fun dispatch(event: DealsEvent)
}

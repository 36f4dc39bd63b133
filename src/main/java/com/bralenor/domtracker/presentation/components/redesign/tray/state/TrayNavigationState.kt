/*
 * Bundles the help, your-store and updates tray states with order data for one render; the three
 * screen states are required, while the order summary and settings may be null.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import com.bralenor.domtracker.presentation.components.OrderSettingsData
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayState
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.UpdatesTrayState
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayState

/**
 * recenterButtonEnabled here is a separate field from the one in YourStoreTrayState, and nothing
 * in this class keeps the two in step.
 */
@ExcludeFromJacocoGeneratedReport
data class TrayNavigationState(
    val trackerOrderSummary: TrackerOrderSummary? = null,
    val settingsData: OrderSettingsData? = null,
    val helpTrayState: HelpTrayState,
    val yourStoreTrayState: YourStoreTrayState,
    val updatesTrayState: UpdatesTrayState,
    val recenterButtonEnabled: Boolean = false,
    val orderSummaryChargesEnabled: Boolean = false,
)

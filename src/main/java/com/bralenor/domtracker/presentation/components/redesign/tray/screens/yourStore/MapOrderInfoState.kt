/*
 * Immutable state for the order info shown with the map. Only estimatedTimeRange lacks a default,
 * so every construction must pass it, while the other fields fall back to carryout, empty text,
 * zero progress and a hidden car bar.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

@ExcludeFromJacocoGeneratedReport
data class MapOrderInfoState(
    val dispatchType: DispatchType = DispatchType.CARRYOUT,
    val address: String = "",
    val estimatedTimeRange: String,
    val driverProgress: Float = 0f,
    val status: OrderStatus? = null,
    val statusMessage: String = "",
    val carProgressBarEnabled: Boolean = false
)

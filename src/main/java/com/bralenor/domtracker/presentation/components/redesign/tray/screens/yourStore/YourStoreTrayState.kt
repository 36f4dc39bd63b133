/*
 * Holds one immutable snapshot of what the your-store tray shows: the time range and address as
 * ready-made text, plus map points, driver progress and status.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

/**
 * Store and fallback points use the location SDK's LatLng, while delivery and driver points use
 * the commons LatLng, so they can't be mixed; fallbackLocation must be given, but storeLocation
 * may be null.
 */
@ExcludeFromJacocoGeneratedReport
data class YourStoreTrayState(
    val estimatedTimeRange: String,
    val address: String,
    val dispatchType: DispatchType = DispatchType.CARRYOUT,
    val storeLocation: LatLng?,
    val deliveryLocation: com.bralenor.domcommons.domain.models.LatLng? = null,
    val driverLocation: com.bralenor.domcommons.domain.models.LatLng? = null,
    val driverProgress: Float = 0f,
    val status: OrderStatus? = null,
    val statusMessage: String = "",
    val carProgressBarEnabled: Boolean = false,
    val recenterButtonEnabled: Boolean = false,
    val fallbackLocation: LatLng,
)

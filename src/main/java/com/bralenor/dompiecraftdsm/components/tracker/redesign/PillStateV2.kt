/*
 * Holds the inputs that select a tracker pill's state; by default it is a non-OCP delivery with an
 * ABANDONED order status, and the status may be null.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

@ExcludeFromJacocoGeneratedReport
data class PillStateV2(
    val isOCPFlow: Boolean = false,
    val dispatchType: DispatchType = DispatchType.DELIVERY,
    val orderStatus: OrderStatus? = OrderStatus.ABANDONED,
)

package com.bralenor.dompiecraftdsm.components.tracker.redesign

import androidx.compose.runtime.Composable
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

/**
 * Configuration class for the redesigned tracker V2.
 */
class TrackerPillConfigV2(
    private val dispatchType: DispatchType,
    private val status:OrderStatus? = null
) {
    /**
     * Returns the list of steps with their states based on the current state and dispatch type.
     */
    @Composable
    fun getStepsItems(): List<TrackerStep> {
        return getStepsItemsByType(dispatchType, status)
    }

    fun isAccessibilityEnabled(orderStatus: OrderStatus?): Boolean {
        // Null (no status yet) and ABANDONED both return false; every other status returns true.
        return orderStatus != null && orderStatus != OrderStatus.ABANDONED
    }
    /**
     * Returns the list of steps for the specific dispatch type.
     */
    @Composable
    private fun getStepsItemsByType(type: DispatchType, status: OrderStatus? = null): List<TrackerStep> {
        // Both branches always return four steps in the same order, placed, make, hand-off, then
        // the final step, so index-based consumers see a fixed length whichever dispatch type is
        // used.
        return if (type.isDelivery()) {
            listOf(
                TrackerStep.PlacedStep(status),
                TrackerStep.DeliveryMakeStep(status),
                TrackerStep.DeliverStep(status),
                TrackerStep.DeliveryMmmStep(status)
            )
        } else {
            // Non-delivery types all fall to the carryout steps, with pick-up in place of deliver.
            listOf(
                TrackerStep.PlacedStep(status),
                TrackerStep.CarryoutMakeStep(status),
                TrackerStep.PickUpStep(status),
                TrackerStep.CarryoutMmmStep(status)
            )
        }
    }
}

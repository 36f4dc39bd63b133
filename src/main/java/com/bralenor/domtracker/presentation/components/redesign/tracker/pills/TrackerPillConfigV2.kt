/*
 * Builds the ordered list of tracker steps for the pill and decides whether its accessibility
 * traversal grouping applies. TrackerPillConfigV2 reads the dispatch type and order status from
 * the TrackerState it is given. getStepsItems passes both to getStepsItemsByType, which picks one
 * of two fixed four-step sequences. Callers place the first step on the left bullet, the middle
 * two as inner pieces and the last on the right bullet.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.pills

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.domtracker.presentation.components.redesign.tracker.pills.TrackerStep.CarryoutMakeStep
import com.bralenor.domtracker.presentation.components.redesign.tracker.pills.TrackerStep.CarryoutMmmStep
import com.bralenor.domtracker.presentation.components.redesign.tracker.pills.TrackerStep.DeliverStep
import com.bralenor.domtracker.presentation.components.redesign.tracker.pills.TrackerStep.DeliveryMakeStep
import com.bralenor.domtracker.presentation.components.redesign.tracker.pills.TrackerStep.DeliveryMmmStep
import com.bralenor.domtracker.presentation.components.redesign.tracker.pills.TrackerStep.PickUpStep
import com.bralenor.domtracker.presentation.components.redesign.tracker.pills.TrackerStep.PlacedStep
import com.bralenor.domtracker.presentation.state.TrackerState

internal class TrackerPillConfigV2(
    private val state: TrackerState,
) {
    /**
     * A delivery dispatch yields the placed, make, deliver and Mmm steps; any other dispatch type
     * yields the placed, make, pick up and Mmm steps. Every step receives the same status.
     */
    @Composable
    private fun getStepsItemsByType(
        type: DispatchType,
        status: OrderStatus? = null,
    ): List<TrackerStep> =
        if (type.isDelivery()) {
            listOf(
                PlacedStep(status),
                DeliveryMakeStep(status),
                DeliverStep(status),
                DeliveryMmmStep(status),
            )
        } else {
            listOf(
                PlacedStep(status),
                CarryoutMakeStep(status),
                PickUpStep(status),
                CarryoutMmmStep(status),
            )
        }

    @Composable
    fun getStepsItems(): List<TrackerStep> =
        getStepsItemsByType(
            type = state.dispatchType,
            status = state.orderStatus,
        )

    /**
     * Returns false for a null status and for ABANDONED, and true for every other status.
     */
    fun isAccessibilityEnabled(orderStatus: OrderStatus?): Boolean =
        orderStatus != null && orderStatus != OrderStatus.ABANDONED
}

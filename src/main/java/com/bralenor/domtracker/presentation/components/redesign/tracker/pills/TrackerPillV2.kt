/*
 * Renders the order tracker pill as a white rounded card that shows either the step sequence or a
 * canceled pill. TrackerPillV2 derives an order status from the OCP flag and the tracker details,
 * builds a TrackerPillConfigV2 for the step list, and chooses the branch. TrackerPillInProgressV2
 * then lays out the steps left to right and exposes the active step as one accessibility
 * announcement. The steps are built from state.orderStatus, while the branch choice and the
 * accessibility flag use the status returned by getOrderStatus, so the two can come from different
 * fields. The previews cover the canceled, complete, inner-active and left-active cases.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.pills

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.presentation.components.redesign.getOrderStatus
import com.bralenor.domtracker.presentation.state.TrackerState

@Composable
fun TrackerPillV2(
    state: TrackerState,
) {
    val orderStatus =
        getOrderStatus(
            state.isOCPFlow,
            state.orderTrackerDetails?.orderStatus,
        )

    val trackerPillConfig =
        TrackerPillConfigV2(
            state = state,
        )

    val stepItems =
        trackerPillConfig.getStepsItems()

    // This is false when the derived status is null or ABANDONED, which turns off traversal
    // grouping in the in-progress row.
    val isAccessibilityEnabled =
        trackerPillConfig.isAccessibilityEnabled(
            orderStatus = orderStatus,
        )

    Card(
        shape = RoundedCornerShape(DomSize.Jumbo),
        colors =
            CardDefaults
                .cardColors(
                    containerColor = DomColor.white,
                ),
        elevation =
            CardDefaults
                .cardElevation(
                    defaultElevation = DomSize.Small,
                ),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = DomSize.XSmall)
                    // Merges the children into a single accessibility node.
                    .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null status falls through to the canceled pill, as does any status flagged
            // isCanceled.
            if (orderStatus != null && !orderStatus.isCanceled) {
                TrackerPillInProgressV2(
                    stepItems = stepItems,
                    isAccessibilityEnabled = isAccessibilityEnabled,
                )
            } else {
                TrackerPillCanceled()
            }
        }
    }
}

/**
 * Expects the steps in display order: the first goes to the left bullet, the last to the right
 * bullet, and everything between to inner pieces separated by spacers.
 */
@Composable
fun TrackerPillInProgressV2(
    stepItems: List<TrackerStep>,
    isAccessibilityEnabled: Boolean,
) {
    // Takes the description of the first step that reports being in progress; when none does, the
    // row is announced with an empty description.
    val activeStepDescription = stepItems.firstOrNull { it.isInProgress() }?.getContentDescription() ?: ""
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.XSmall)
                // This merges all composable in the children of the Row.
                // The pill is announced with the text of the active step.
                .semantics(
                    mergeDescendants = true,
                ) {
                    // Traversal grouping is set only when enabled, so a null or ABANDONED status
                    // leaves the row without it while its children are still merged.
                    if (isAccessibilityEnabled) {
                        isTraversalGroup = true
                    }
                    contentDescription = activeStepDescription
                }.testTag(TrackerPillV2Tags.TRACK_PILL_IN_PROGRESS_TAG),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With an empty list no pieces render; a single-item list would render that item as both
        // the left and the right bullet.
        stepItems.firstOrNull()?.let { step ->
            LeftBulletSideV2(
                step = step,
            )
        }
        Spacer(Modifier.width(DomSize.XSmall))

        // For the four-step lists from TrackerPillConfigV2, dropping the first and last leaves
        // steps two and three, so there are two inner pieces, each followed by a spacer.
        stepItems
            .drop(1)
            .dropLast(1)
            .forEach { step ->
                InnerPieceV2(
                    step = step,
                )
                Spacer(Modifier.width(DomSize.XSmall))
            }

        stepItems.lastOrNull()?.let { step ->
            RightBulletSideV2(
                step = step,
            )
        }
    }
}

/**
 * Only the tracker details carry a status here, ABANDONED, while the state's own orderStatus keeps
 * its default; the DELIVERY dispatch type means the delivery steps are built.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2CanceledPreview() {
    TrackerPillV2(
        TrackerState(
            dispatchType = DispatchType.DELIVERY,
            dispatchPreference = DeliveryType.HAND_DELIVER,
            orderTrackerDetails =
                OrderTrackerDetails(
                    orderStatus = OrderStatus.ABANDONED,
                    orderType = DispatchType.CARRYOUT,
                    orderFulfillmentType = DeliveryType.IN_STORE,
                ),
        ),
    )
}

/**
 * Both status fields are COMPLETE on a carryout order, so the carryout step sequence is shown.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2CompleteActivePreview() {
    TrackerPillV2(
        TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            dispatchPreference = DeliveryType.IN_STORE,
            isOCPFlow = false,
            orderStatus = OrderStatus.COMPLETE,
            orderTrackerDetails =
                OrderTrackerDetails(
                    orderStatus = OrderStatus.COMPLETE,
                    orderType = DispatchType.CARRYOUT,
                    orderFulfillmentType = DeliveryType.IN_STORE,
                ),
        ),
    )
}

/**
 * Uses the OVEN status on a carryout order; which step reports being in progress is decided by the
 * step classes.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2InProgressInnerActivePreview() {
    TrackerPillV2(
        TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            dispatchPreference = DeliveryType.IN_STORE,
            isOCPFlow = false,
            orderStatus = OrderStatus.OVEN,
            orderTrackerDetails =
                OrderTrackerDetails(
                    orderStatus = OrderStatus.OVEN,
                    orderType = DispatchType.CARRYOUT,
                    orderFulfillmentType = DeliveryType.IN_STORE,
                ),
        ),
    )
}

/**
 * BEING_TAKEN on a delivery dispatch with isOCPFlow not passed; the details' orderType is
 * CARRYOUT, but the steps follow state.dispatchType, so the delivery steps are built.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2InProgressLeftActivePreview() {
    TrackerPillV2(
        TrackerState(
            dispatchType = DispatchType.DELIVERY,
            dispatchPreference = DeliveryType.HAND_DELIVER,
            orderStatus = OrderStatus.BEING_TAKEN,
            orderTrackerDetails =
                OrderTrackerDetails(
                    orderStatus = OrderStatus.BEING_TAKEN,
                    orderType = DispatchType.CARRYOUT,
                    orderFulfillmentType = DeliveryType.IN_STORE,
                ),
        ),
    )
}

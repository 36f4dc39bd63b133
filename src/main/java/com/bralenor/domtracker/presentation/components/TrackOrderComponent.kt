/*
 * Renders the order tracker card: a TrackerPill showing the estimated wait and an order status,
 * wrapping a body that animates between a delivery view and carryout controls according to the
 * state's dispatch type. TrackOrderComponent reads everything from one TrackerState, adapts the
 * commons DispatchType to the design-system one, and resolves the pill status through
 * getOrderStatus, which falls back to BEING_TAKEN only in the OCP flow. Click handlers pass
 * straight from TrackerActionState into a TrackerCarryoutActionState, and the component holds no
 * state of its own. The private previews build fixed TrackerState values for each delivery and
 * carryout variant.
 */
package com.bralenor.domtracker.presentation.components

import com.bralenor.domlocationsdk.domain.model.LatLng
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.TrackerPill
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.action.TrackerCarryoutActionState
import com.bralenor.domtracker.presentation.state.TrackerCarryoutState
import com.bralenor.domtracker.presentation.state.TrackerState

/**
 * Test tag set on the root Column so UI tests can find the whole tracker card. It is public so
 * tests can use the same string.
 */
const val TRACKER_ORDER_COMPONENT = "TRACKER_ORDER_COMPONENT"

/**
 * Stateless: every shown value comes from state and every click goes to action, so what is shown
 * changes only when it recomposes with a new TrackerState. When orderTrackerDetails is null, the
 * pill gets a null wait message, both bodies get an empty major status message, and the carryout
 * body hides its follow-up info.
 */
@Composable
fun TrackOrderComponent(
    state: TrackerState,
    action: TrackerActionState
) {
    Column(modifier = Modifier.testTag(TRACKER_ORDER_COMPONENT)) {
        // The pill's trailing lambda holds the dispatch-specific body. Its status comes from
        // getOrderStatus, so outside the OCP flow a missing or unmatched order status reaches the
        // pill as null.
        TrackerPill(
            dispatchType = state.dispatchType.adapted(),
            estimatedWaitMinutesMessage = state.orderTrackerDetails?.currentEstimatedWaitMinutesMessage,
            orderStatus = getOrderStatus(trackerState = state),
            isOCPFlow = state.isOCPFlow
        ) {
            // Both bodies sit in one full-width Column, so the merged semantics below cover
            // whichever body is visible.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    // Merges the children into a single accessibility node
                    .semantics(mergeDescendants = true) { }
            ) {
                // Shown only while dispatchType.isDelivery() holds. When that turns false, the
                // body animates out instead of vanishing at once.
                AnimatedVisibility(visible = state.dispatchType.isDelivery()) {
                    // storeCoordinate is converted to the commons LatLng by its full name because
                    // the imported simple name LatLng is the location SDK type. A null
                    // storeCoordinate or null details leave the matching map points null, and
                    // isOrderReadyForPickup is fed from shouldShowMapOverlay.
                    TrackerDelivery(
                        majorStatusMessage = state.orderTrackerDetails?.majorStatusMessage.orEmpty(),
                        storeLatLng = state.storeCoordinate?.let { com.bralenor.domcommons.domain.models.LatLng(it.latitude, it.longitude) },
                        orderLatLng = state.orderTrackerDetails?.deliveryLocation,
                        driverLatLng = state.orderTrackerDetails?.currentLocation,
                        isOrderReadyForPickup = state.shouldShowMapOverlay
                    )
                }
                // Carryout body, shown while dispatchType.isCarryout() holds. Its state is rebuilt
                // from TrackerState on each recomposition. shouldShowFollowUpInfo is true exactly
                // when orderTrackerDetails is present, and serviceMethodType is read from
                // TrackerState, not from the details.
                AnimatedVisibility(visible = state.dispatchType.isCarryout()) {
                    TrackerCarryout(
                        state = TrackerCarryoutState(
                            majorStatusMessage = state.orderTrackerDetails?.majorStatusMessage.orEmpty(),
                            isIamHereLoading = state.isIamHereLoading,
                            isPickUpWindowLoading = state.isPickUpWindowLoading,
                            isPickUpWindowAvailable = state.isPickupWindowAvailable,
                            notifyStoreAction = state.notifyStoreAction,
                            shouldShowFollowUpInfo = state.orderTrackerDetails != null,
                            serviceMethodType = state.serviceMethodType
                        ),
                        actionState = TrackerCarryoutActionState(
                            onImHereClick = action.onImHereClick,
                            onImGoingClick = action.onImGoingClick
                        )
                    )
                }
            }
        }
    }
}

/**
 * Maps the details' status to the design-system OrderStatus by enum name through valueOfOrNull, so
 * only names present in both enums carry over. In the OCP flow, a null result from missing details
 * or an unmatched name becomes BEING_TAKEN. For example, with details = null this returns
 * BEING_TAKEN when isOCPFlow is true and null otherwise.
 */
@Composable
private fun getOrderStatus(trackerState: TrackerState): OrderStatus? {
    return if (trackerState.isOCPFlow) {
        OrderStatus.valueOfOrNull(trackerState.orderTrackerDetails?.orderStatus?.name)
            ?: OrderStatus.BEING_TAKEN
    } else {
        OrderStatus.valueOfOrNull(trackerState.orderTrackerDetails?.orderStatus?.name)
    }
}

/**
 * Translates the commons DispatchType to the design-system DispatchType, written by full name
 * because the simple name refers to the commons type here. The when has no else branch, so a new
 * constant in the commons type stops this expression from compiling until it is mapped.
 */
private fun DispatchType.adapted(): com.bralenor.dompiecraftdsm.components.tracker.DispatchType =
    when (this) {
        DispatchType.CARRYOUT -> com.bralenor.dompiecraftdsm.components.tracker.DispatchType.CARRYOUT
        DispatchType.DELIVERY -> com.bralenor.dompiecraftdsm.components.tracker.DispatchType.DELIVERY
    }

/**
 * Delivery variant: the delivery body is visible with no delivery location, and the pill shows the
 * fixed wait message.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Delivery")
private fun DeliveryPreview() {
    val dispatchType = DispatchType.DELIVERY
    val serviceMethodType = ServiceMethodType.HAND_DELIVER
    TrackOrderComponent(
        state = TrackerState(
            fallbackLocation = PREVIEW_FALLBACK_LOCATION,
            dispatchType = dispatchType,
            serviceMethodType = serviceMethodType,
            orderTrackerDetails = OrderTrackerDetails(
                orderStatus = OrderStatus.BEING_TAKEN,
                driverId = "driverId",
                driverName = "driverName",
                deliveryStatus = DeliveryStatus.UNKNOWN,
                deliveryLocation = null,
                currentEstimatedWaitMinutesMessage = "Current estimated delivery time 30-40 mins",
                majorStatusMessage = "minorStatusMessage",
                dispatchType = dispatchType,
                serviceMethodType = serviceMethodType
            )
        ),
        action = TrackerActionState()
    )
}

/**
 * Carryout with the PICKUP_WINDOW service method and the window available. No notify-store action
 * is set.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Carryout No DCD")
private fun CarryoutNoDCDPreview() {
    TrackOrderComponent(
        state = TrackerState(
            fallbackLocation = PREVIEW_FALLBACK_LOCATION,
            dispatchType = DispatchType.CARRYOUT,
            serviceMethodType = ServiceMethodType.PICKUP_WINDOW,
            orderTrackerDetails = OrderTrackerDetails(
                orderStatus = OrderStatus.BEING_TAKEN,
                driverId = "driverId",
                driverName = "driverName",
                deliveryStatus = null,
                deliveryLocation = null,
                currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
                majorStatusMessage = "minorStatusMessage",
                dispatchType = DispatchType.CARRYOUT,
                serviceMethodType = ServiceMethodType.PICKUP_WINDOW
            ),
            isPickupWindowAvailable = true
        ),
        action = TrackerActionState()
    )
}

/**
 * Carryout using CARSIDE_DELIVERY with the pickup window available and no notify-store action set.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Carryout DCD Pickup window")
private fun CarryoutDCDPickUpWindowPreview() {
    TrackOrderComponent(
        state = TrackerState(
            fallbackLocation = PREVIEW_FALLBACK_LOCATION,
            dispatchType = DispatchType.CARRYOUT,
            serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
            orderTrackerDetails = OrderTrackerDetails(
                orderStatus = OrderStatus.BEING_TAKEN,
                driverId = "driverId",
                driverName = "driverName",
                deliveryStatus = null,
                deliveryLocation = null,
                currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
                majorStatusMessage = "minorStatusMessage",
                dispatchType = DispatchType.CARRYOUT,
                serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY
            ),
            isPickupWindowAvailable = true
        ),
        action = TrackerActionState()
    )
}

/**
 * Same as the previous preview except isPickupWindowAvailable is false. The details carry
 * IN_STORE, but the carryout body receives CARSIDE_DELIVERY because it reads serviceMethodType
 * from TrackerState.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Carryout DCD No Pickup window")
private fun CarryoutDCDNoPickUpWindowPreview() {
    TrackOrderComponent(
        state = TrackerState(
            fallbackLocation = PREVIEW_FALLBACK_LOCATION,
            dispatchType = DispatchType.CARRYOUT,
            serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
            orderTrackerDetails = OrderTrackerDetails(
                orderStatus = OrderStatus.BEING_TAKEN,
                driverId = "driverId",
                driverName = "driverName",
                deliveryStatus = null,
                deliveryLocation = null,
                currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
                majorStatusMessage = "minorStatusMessage",
                dispatchType = DispatchType.CARRYOUT,
                serviceMethodType = ServiceMethodType.IN_STORE
            ),
            isPickupWindowAvailable = false
        ),
        action = TrackerActionState()
    )
}

/**
 * CARSIDE_DELIVERY carryout with notifyStoreAction set to PICKUP_WINDOW, matching the preview
 * label.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Carryout DCD Checked pickup window")
private fun CarryoutDCDCheckedPickupWindowPreview() {
    TrackOrderComponent(
        state = TrackerState(
            fallbackLocation = PREVIEW_FALLBACK_LOCATION,
            dispatchType = DispatchType.CARRYOUT,
            serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
            orderTrackerDetails = OrderTrackerDetails(
                orderStatus = OrderStatus.BEING_TAKEN,
                driverId = "driverId",
                driverName = "driverName",
                deliveryStatus = null,
                deliveryLocation = null,
                currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
                majorStatusMessage = "minorStatusMessage",
                dispatchType = DispatchType.CARRYOUT,
                serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY
            ),
            isPickupWindowAvailable = true,
            notifyStoreAction = NotifyStoreAction.PICKUP_WINDOW
        ),
        action = TrackerActionState()
    )
}

/**
 * Same as the previous preview but with notifyStoreAction set to DUC_CUSTOMER_ARRIVED.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Carryout DCD Checked customer arrived")
private fun CarryoutDCDCheckedCustomerArrivedPreview() {
    TrackOrderComponent(
        state = TrackerState(
            fallbackLocation = PREVIEW_FALLBACK_LOCATION,
            dispatchType = DispatchType.CARRYOUT,
            serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
            orderTrackerDetails = OrderTrackerDetails(
                orderStatus = OrderStatus.BEING_TAKEN,
                driverId = "driverId",
                driverName = "driverName",
                deliveryStatus = null,
                deliveryLocation = null,
                currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
                majorStatusMessage = "minorStatusMessage",
                dispatchType = DispatchType.CARRYOUT,
                serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY
            ),
            isPickupWindowAvailable = true,
            notifyStoreAction = NotifyStoreAction.DUC_CUSTOMER_ARRIVED
        ),
        action = TrackerActionState()
    )
}

/**
 * Null-details path: the pill gets no wait message, and the carryout body gets an empty status
 * message with shouldShowFollowUpInfo false. getOrderStatus returns BEING_TAKEN only if isOCPFlow
 * is true, and null otherwise.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview("Carryout orderTrackerDetails null")
private fun CarryoutOrderTrackerDetailsNullPreview() {
    TrackOrderComponent(
        state = TrackerState(
            fallbackLocation = PREVIEW_FALLBACK_LOCATION,
            dispatchType = DispatchType.CARRYOUT,
            serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
            orderTrackerDetails = null,
            isPickupWindowAvailable = true
        ),
        action = TrackerActionState()
    )
}

/**
 * Fixed coordinate passed as fallbackLocation by every preview in this file. TrackOrderComponent
 * itself never reads fallbackLocation.
 */
private val PREVIEW_FALLBACK_LOCATION = LatLng(39.3789675, -100.3113087)

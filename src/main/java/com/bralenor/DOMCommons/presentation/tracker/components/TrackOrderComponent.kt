/*
 * Renders an order-tracking card from a single TrackerState: a design-system TrackerPill frames a
 * body holding a delivery view and a carryout view, and the dispatch type decides which one is
 * visible. TrackOrderComponent reads everything it shows from the state. It converts the domain
 * dispatch type through adapted(), derives the pill's status through getOrderStatus, and passes
 * the two click callbacks from TrackerActionState on to the carryout view. It holds no state of
 * its own, so each recomposition rebuilds the UI from whatever state the caller passes. The
 * private previews build sample states covering delivery, several carryout combinations of
 * delivery type, pickup window and notify-store action, and missing tracker details.
 */
package com.bralenor.domcommons.presentation.tracker.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.presentation.tracker.TrackerActionState
import com.bralenor.domcommons.presentation.tracker.TrackerCarryout
import com.bralenor.domcommons.presentation.tracker.TrackerCarryoutActionState
import com.bralenor.domcommons.presentation.tracker.TrackerCarryoutState
import com.bralenor.domcommons.presentation.tracker.TrackerDelivery
import com.bralenor.domcommons.presentation.tracker.TrackerState
import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.TrackerPill

/**
 * Tag placed on the outer Column so UI tests can find the whole card, including the pill and both
 * bodies, through one node.
 */
const val TRACKER_ORDER_COMPONENT = "TRACKER_ORDER_COMPONENT"

/**
 * Stateless entry point. The caller owns both the state and the callbacks, and any change to
 * either must arrive as a new argument to trigger recomposition.
 */
@Composable
fun TrackOrderComponent(
    state: TrackerState,
    action: TrackerActionState
) {

    // The outer Column adds no layout of its own and only carries the test tag.
    Column(
        modifier = Modifier
            .testTag(TRACKER_ORDER_COMPONENT)
    ){

        // The pill's inputs come from different sources. The wait message is null whenever
        // orderTrackerDetails is null. The status goes through getOrderStatus, which can also be
        // null outside the OCP flow. isOCPFlow is passed through unchanged, so the pill and
        // getOrderStatus see the same flag.
        TrackerPill(
            dispatchType = state.dispatchType.adapted(),
            estimatedWaitMinutesMessage = state.orderTrackerDetails?.currentEstimatedWaitMinutesMessage,
            orderStatus = getOrderStatus(state),
            isOCPFlow = state.isOCPFlow
        ){
            // The empty semantics block with mergeDescendants set makes accessibility services
            // treat the status text, map or buttons underneath as one merged node instead of
            // separate items.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
            ){
                // Each body is wrapped in its own AnimatedVisibility with its own check. A change
                // of dispatchType therefore animates one body out and the other in rather than
                // swapping them abruptly.
                AnimatedVisibility(
                    visible = state.dispatchType.isDelivery()
                ) {
                    // With no tracker details, the major message falls back to an empty string,
                    // and the customer and driver coordinates are passed as null. The store
                    // coordinate and the overlay flag come straight from the top-level state, so
                    // they are present even without details.
                    TrackerDelivery(
                        majorStatusMessage = state.orderTrackerDetails?.majorStatusMessage ?: "",
                        storeCoordinate = state.storeCoordinate,
                        customerCoordinate = state.orderTrackerDetails?.deliveryLocation,
                        driverCoordinate = state.orderTrackerDetails?.currentLocation,
                        shouldShowMapOverlay = state.shouldShowMapOverlay
                    )
                }
                AnimatedVisibility(
                    visible = state.dispatchType.isCarryout()
                ) {
                    // shouldShowFollowUpInfo is true only when orderTrackerDetails is present, as
                    // in every carryout preview except the null-details one. Only onImHereClick
                    // and onImGoingClick are forwarded from the action state. deliveryType is
                    // taken from TrackerState, not from the details.
                    TrackerCarryout(
                        state = TrackerCarryoutState(
                            majorStatusMessage = state.orderTrackerDetails?.majorStatusMessage ?: "",
                            isIamHereLoading = state.isIamHereLoading,
                            isPickUpWindowLoading = state.isPickUpWindowLoading,
                            isPickUpWindowAvailable = state.isPickupWindowAvailable,
                            notifyStoreAction = state.notifyStoreAction,
                            shouldShowFollowUpInfo = state.orderTrackerDetails != null,
                            deliveryType = state.deliveryType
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
 * Preview-only composable, kept out of Jacoco's coverage report by the annotation.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun DeliveryPreview(){
    // The same dispatch type is given to both the state and the details, so the two agree on what
    // kind of order this is.
    val dType = DispatchType.DELIVERY
    // With a DELIVERY dispatch type, this state makes the delivery body visible. deliveryLocation
    // is null, so the delivery view receives no customer coordinate.
    val dsmState = TrackerState(
        dispatchType = dType,
        deliveryType = DeliveryType.HAND_DELIVER,
        orderTrackerDetails = OrderTrackerDetails(
            advancedOrderTime = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            stopNumber = 1,
            deliveryStatus = DeliveryStatus.UNKNOWN,
            deliveryLocation = null,
            pollingIntervalMilliseconds = 0,
            actionTrack = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated delivery time 30-40 mins",
            majorStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = dType,
            deliveryType = DeliveryType.HAND_DELIVER
        ),
    )
    // Uses TrackerActionState's default callbacks, since previews have no real actions to wire up.
    TrackOrderComponent(
        state = dsmState,
        action = TrackerActionState()
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CarryoutDCDNoPickUpWindowPreview(){
    // Carside delivery with no pickup window. The details' deliveryType is IN_STORE, but the
    // carryout body reads state.deliveryType, which is CARSIDE_DELIVERY, so the details value does
    // not affect what this component shows.
    val dType = DispatchType.CARRYOUT
    val dsmState = TrackerState(
        dispatchType = dType,
        deliveryType = DeliveryType.CARSIDE_DELIVERY,
        isPickupWindowAvailable = false,
        orderTrackerDetails = OrderTrackerDetails(
            advancedOrderTime = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            stopNumber = 1,
            deliveryStatus = null,
            deliveryLocation = null,
            pollingIntervalMilliseconds = 0,
            actionTrack = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
            majorStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = dType,
            deliveryType = DeliveryType.IN_STORE
        ),
    )
    // Rendered with default callbacks, like the other previews.
    TrackOrderComponent(
        state = dsmState,
        action = TrackerActionState()
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CarryoutNoDCDPreview(){
    // A pickup-window order with the window available, and no notify-store action set.
    val dType = DispatchType.CARRYOUT
    val dsmState = TrackerState(
        dispatchType = dType,
        deliveryType = DeliveryType.PICKUP_WINDOW,
        orderTrackerDetails = OrderTrackerDetails(
            advancedOrderTime = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            stopNumber = 1,
            deliveryStatus = null,
            deliveryLocation = null,
            pollingIntervalMilliseconds = 0,
            actionTrack = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
            majorStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = dType,
            deliveryType = DeliveryType.PICKUP_WINDOW
        ),
        isPickupWindowAvailable = true
    )
    // Same default action state as the other previews.
    TrackOrderComponent(
        state = dsmState,
        action = TrackerActionState()
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CarryoutDCDCheckedPickupWindowPreview(){
    // Carside delivery where the pickup-window action has already been chosen, showing the checked
    // state of that option.
    val dType = DispatchType.CARRYOUT
    val dsmState = TrackerState(
        dispatchType = dType,
        deliveryType = DeliveryType.CARSIDE_DELIVERY,
        isPickupWindowAvailable = true,
        notifyStoreAction = NotifyStoreAction.PICKUP_WINDOW,
        orderTrackerDetails = OrderTrackerDetails(
            advancedOrderTime = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            stopNumber = 1,
            deliveryStatus = null,
            deliveryLocation = null,
            pollingIntervalMilliseconds = 0,
            actionTrack = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
            majorStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = dType,
            deliveryType = DeliveryType.CARSIDE_DELIVERY
        ),
    )
    // Default callbacks again, since only the visual state is being previewed.
    TrackOrderComponent(
        state = dsmState,
        action = TrackerActionState()
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CarryoutDCDPickUpWindowPreview(){
    // Same as the checked pickup-window preview but without notifyStoreAction, so the TrackerState
    // default for that field applies.
    val dType = DispatchType.CARRYOUT
    val dsmState = TrackerState(
        dispatchType = dType,
        deliveryType = DeliveryType.CARSIDE_DELIVERY,
        isPickupWindowAvailable = true,
        orderTrackerDetails = OrderTrackerDetails(
            advancedOrderTime = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            stopNumber = 1,
            deliveryStatus = null,
            deliveryLocation = null,
            pollingIntervalMilliseconds = 0,
            actionTrack = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
            majorStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = dType,
            deliveryType = DeliveryType.CARSIDE_DELIVERY
        ),
    )
    // Default action state.
    TrackOrderComponent(
        state = dsmState,
        action = TrackerActionState()
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun CarryoutDCDCheckedCustomerArrivedPreview(){
    // Carside delivery after the customer-arrived action was sent, shown with a background.
    val dType = DispatchType.CARRYOUT
    val dsmState = TrackerState(
        dispatchType = dType,
        deliveryType = DeliveryType.CARSIDE_DELIVERY,
        isPickupWindowAvailable = true,
        notifyStoreAction = NotifyStoreAction.DUC_CUSTOMER_ARRIVED,
        orderTrackerDetails = OrderTrackerDetails(
            advancedOrderTime = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            stopNumber = 1,
            deliveryStatus = null,
            deliveryLocation = null,
            pollingIntervalMilliseconds = 0,
            actionTrack = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
            majorStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = dType,
            deliveryType = DeliveryType.CARSIDE_DELIVERY
        ),
    )
    // Default action state.
    TrackOrderComponent(
        state = dsmState,
        action = TrackerActionState()
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun CarryoutOrderTrackerDetailsNullPreview(){
    // Missing tracker details. The major message becomes an empty string, the pill's wait message
    // is null, follow-up info is hidden, and the pill's status depends on the isOCPFlow default
    // through getOrderStatus.
    val dType = DispatchType.CARRYOUT
    val dsmState = TrackerState(
        dispatchType = dType,
        deliveryType = DeliveryType.CARSIDE_DELIVERY,
        isPickupWindowAvailable = true,
        orderTrackerDetails = null
    )
    // Default action state.
    TrackOrderComponent(
        state = dsmState,
        action = TrackerActionState()
    )
}

// Maps the domain dispatch type to the design system's dispatch type
private fun DispatchType.adapted(): com.bralenor.dompiecraftdsm.components.tracker.DispatchType =
    when (this) {
        // The when has no else branch, so adding a value to the domain DispatchType stops
        // compilation here until a mapping is written for it.
        DispatchType.CARRYOUT -> com.bralenor.dompiecraftdsm.components.tracker.DispatchType.CARRYOUT
        DispatchType.DELIVERY -> com.bralenor.dompiecraftdsm.components.tracker.DispatchType.DELIVERY
    }

// In the OCP flow an unknown status falls back to BEING_TAKEN
@Composable
private fun getOrderStatus(state: TrackerState): OrderStatus? {
    // The status is looked up by its name, and the name is null when either the details or their
    // status is missing. In the OCP flow, a null lookup is replaced by BEING_TAKEN, so with no
    // details the pill still gets BEING_TAKEN. Outside the OCP flow, the same case gives the pill
    // a null status.
    return if (state.isOCPFlow){
        OrderStatus.valueOfOrNull(state.orderTrackerDetails?.orderStatus?.name) ?: OrderStatus.BEING_TAKEN
    } else {
        OrderStatus.valueOfOrNull(state.orderTrackerDetails?.orderStatus?.name)
    }
}

/*
 * Renders the order-tracking section of the order confirmation screen as a design-system tracker
 * pill, wrapped in a tagged column. TrackOrderComponent reads the dispatch type, the wait-time
 * message and the order status from the TrackerState. It converts the domain dispatch type to the
 * pill's own type, then hands the full state and action holder to TrackerInProgressContent as the
 * pill's content. The private previews below each build a TrackerState for one carryout or
 * delivery case and render it through TrackOrderComponent.
 */
package com.bralenor.domcheckout.presentation.components.orderconfirmation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.presentation.tracker.TrackerActionState
import com.bralenor.domcommons.presentation.tracker.TrackerInProgressContent
import com.bralenor.domcommons.presentation.tracker.TrackerState
import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.TrackerPill
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag placed on the outer Column, so UI tests can find the whole tracker section by this one
 * string.
 */
const val TRACKER_ORDER_COMPONENT = "TRACKER_ORDER_COMPONENT"

/**
 * Fills the tracker pill from state, falling back to an empty message and BEING_TAKEN when
 * orderTrackerDetails is null, so the pill still draws before tracking details arrive.
 */
@Composable
fun TrackOrderComponent(
    state: TrackerState,
    action: TrackerActionState
) {
    Column(
        modifier = Modifier.testTag(TRACKER_ORDER_COMPONENT)
    ) {
        // Puts a fixed XXLarge gap above the pill, so the section stands apart from whatever the
        // column's parent draws before it.
        Spacer(modifier = Modifier.height(DomSize.XXLarge))
        // The pill takes the design-system DispatchType rather than the domain one, so the value
        // is mapped through adapted() first.
        val domDispatchType = state.dispatchType.adapted()
        // A null orderTrackerDetails gives an empty message rather than a null, so the pill always
        // receives a String.
        val currentStatusMessage = state.orderTrackerDetails?.currentEstimatedWaitMinutesMessage ?: ""
        // With no details, the pill shows the BEING_TAKEN status instead of leaving the status
        // unset.
        val orderStatus = state.orderTrackerDetails?.orderStatus ?: OrderStatus.BEING_TAKEN
        TrackerPill(
            domDispatchType,
            currentStatusMessage,
            orderStatus,
            true
        ){
            // The inner content gets the same state and action objects as this component,
            // unchanged, so any callbacks in action reach TrackerInProgressContent directly.
            TrackerInProgressContent(state, action)
        }
    }
}

// Maps the domain dispatch type onto the design-system tracker dispatch type.
private fun DispatchType.adapted(): com.bralenor.dompiecraftdsm.components.tracker.DispatchType =
    when (this) {
        // The when is an expression, so it must cover every domain DispatchType; adding a domain
        // constant breaks the build until a branch is added here.
        DispatchType.CARRYOUT -> com.bralenor.dompiecraftdsm.components.tracker.DispatchType.CARRYOUT
        DispatchType.DELIVERY -> com.bralenor.dompiecraftdsm.components.tracker.DispatchType.DELIVERY
    }

/**
 * Excluded from the coverage report; this case sets isPickupWindowEnabled to true and is the only
 * preview that passes a notifyStoreAction (DUC_CUSTOMER_ARRIVED).
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@DominosPreviewAnnotations
private fun CarryoutDCDCheckedPreview() {
    val carryout = DispatchType.CARRYOUT
    val checked = DeliveryType.CARSIDE_DELIVERY
    val notifyStoreActionArrived = NotifyStoreAction.DUC_CUSTOMER_ARRIVED
    // The last argument is positional after named ones, so it must line up with the deliveryType
    // parameter position to compile.
    val carryoutDeliveryTrackerCheckedOutContentWithVisibleItemArrivedBtn =
        OrderTrackerDetails(
            address = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            storeId = 1,
            deliveryStatus = null,
            storeDriveToAddresses = null,
            currentEstimatedWaitMinutes = 0,
            trackers = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
            orderFulfilledStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = carryout,
            checked,
        )
    TrackOrderComponent(
        TrackerState(
            dispatchType = carryout,
            deliveryType = checked,
            orderTrackerDetails = carryoutDeliveryTrackerCheckedOutContentWithVisibleItemArrivedBtn,
            isPickupWindowEnabled = true,
            notifyStoreAction = notifyStoreActionArrived
        ),
        action = TrackerActionState()
    )
}

/**
 * Same carryout case with isPickupWindowEnabled set to false; the details carry IN_STORE while the
 * state carries CARSIDE_DELIVERY.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@DominosPreviewAnnotations
private fun CarryoutDCDNoPickUpWindowPreview(){
    val carryout = DispatchType.CARRYOUT
    val checked = DeliveryType.CARSIDE_DELIVERY
    val carryoutDeliveryTrackerCheckedOutContentWithVisibleItemArrivedBtn =
        OrderTrackerDetails(
            address = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            storeId = 1,
            deliveryStatus = null,
            storeDriveToAddresses = null,
            currentEstimatedWaitMinutes = 0,
            trackers = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
            orderFulfilledStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = carryout,
            deliveryType = DeliveryType.IN_STORE,
        )
    TrackOrderComponent(
        TrackerState(
            dispatchType = carryout,
            deliveryType = checked,
            orderTrackerDetails = carryoutDeliveryTrackerCheckedOutContentWithVisibleItemArrivedBtn,
            isPickupWindowEnabled = false
        ),
        action = TrackerActionState()
    )
}

/**
 * Carryout with CARSIDE_DELIVERY in both the details and the state, and the pickup window enabled.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@DominosPreviewAnnotations
private fun CarryoutDCDPickUpWindowPreview(){
    val carryout = DispatchType.CARRYOUT
    val checked = DeliveryType.CARSIDE_DELIVERY
    val carryoutDeliveryTrackerCheckedOutContentWithVisibleItemArrivedBtn =
        OrderTrackerDetails(
            address = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            storeId = 1,
            deliveryStatus = null,
            storeDriveToAddresses = null,
            currentEstimatedWaitMinutes = 0,
            trackers = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
            orderFulfilledStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = carryout,
            deliveryType = checked,
        )
    // The pill shows "Current estimated pickup time 30-40 mins" with the BEING_TAKEN status, taken
    // straight from the details above.
    TrackOrderComponent(
        TrackerState(
            dispatchType = carryout,
            deliveryType = checked,
            orderTrackerDetails = carryoutDeliveryTrackerCheckedOutContentWithVisibleItemArrivedBtn,
            isPickupWindowEnabled = true
        ),
        action = TrackerActionState()
    )
}

/**
 * Carryout with the PICKUP_WINDOW delivery type in both the details and the state, instead of the
 * CARSIDE_DELIVERY used by the previews above.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@DominosPreviewAnnotations
private fun CarryoutNoDCDPreview(){
    val carryout = DispatchType.CARRYOUT
    val checked = DeliveryType.PICKUP_WINDOW
    val carryoutDeliveryTrackerCheckedOutContentWithVisibleItemArrivedBtn =
        OrderTrackerDetails(
            address = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            storeId = 1,
            deliveryStatus = null,
            storeDriveToAddresses = null,
            currentEstimatedWaitMinutes = 0,
            trackers = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
            orderFulfilledStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = carryout,
            deliveryType = checked,
        )
    TrackOrderComponent(
        TrackerState(
            dispatchType = carryout,
            deliveryType = checked,
            orderTrackerDetails = carryoutDeliveryTrackerCheckedOutContentWithVisibleItemArrivedBtn,
            isPickupWindowEnabled = true
        ),
        action = TrackerActionState()
    )
}

/**
 * Shows the fallback path: with orderTrackerDetails null, TrackOrderComponent passes an empty
 * message and BEING_TAKEN to the pill.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@DominosPreviewAnnotations
private fun CarryoutOrderTrackerDetailsNullPreview(){
    val carryout = DispatchType.CARRYOUT
    val checked = DeliveryType.CARSIDE_DELIVERY
    TrackOrderComponent(
        TrackerState(
            dispatchType = carryout,
            deliveryType = checked,
            orderTrackerDetails = null,
            isPickupWindowEnabled = true
        ),
        action = TrackerActionState()
    )
}
/**
 * Delivery case with HAND_DELIVER; the details also set deliveryStatus to UNKNOWN, unlike the
 * carryout previews, which leave it null.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@DominosPreviewAnnotations
private fun DeliveryPreview() {
    // Despite its name, this variable holds DELIVERY, so adapted() takes its DELIVERY branch here.
    val carryout = DispatchType.DELIVERY
    val checked = DeliveryType.HAND_DELIVER
    val carryoutDeliveryTrackerCheckedOutContentWithVisibleItemArrivedBtn =
        OrderTrackerDetails(
            address = "",
            orderStatus = OrderStatus.BEING_TAKEN,
            driverId = "driverId",
            driverName = "driverName",
            storeId = 1,
            deliveryStatus = DeliveryStatus.UNKNOWN,
            storeDriveToAddresses = null,
            currentEstimatedWaitMinutes = 0,
            trackers = "actionTrack",
            currentEstimatedWaitMinutesMessage = "Current estimated delivery time 30-40 mins",
            orderFulfilledStatusMessage = "Your order was placed at 5:27 PM",
            minorStatusMessage = "minorStatusMessage",
            dispatchType = carryout,
            deliveryType = checked,
        )
    // No isPickupWindowEnabled or notifyStoreAction is passed, so TrackerState's own defaults
    // apply for both.
    TrackOrderComponent(
        TrackerState(
            dispatchType = carryout,
            deliveryType = checked,
            orderTrackerDetails = carryoutDeliveryTrackerCheckedOutContentWithVisibleItemArrivedBtn
        ),
        action = TrackerActionState()
    )
}

/*
 * Renders the in-progress order tracker screen from a TrackerState and forwards lifecycle events
 * and user taps to a TrackerActionState. Polling follows the host lifecycle: resume starts it,
 * pause stops it, and leaving composition stops it and reports a back press. Inside one full-size
 * column, a delivery map panel and a carside carryout panel each animate in or out on their own
 * flag from the state, and both show the same major status message. The previews build fixed
 * states for delivery, carside with and without a pickup window, pickup window service and missing
 * tracker details.
 */
package com.bralenor.domcommons.presentation.tracker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus

const val DEFAULT_POLLING_INTERVAL = 2000L
/**
 * Test tag set on the root column, so UI tests can find this screen while it is in composition.
 */
const val TRACKER_IN_PROGRESS = "TrackerInProgress"

/**
 * Holds no state of its own: every value shown comes from trackerState and every reaction goes
 * through trackerActionState, so the screen changes only when it is recomposed with a new
 * TrackerState.
 */
@Composable
fun TrackerInProgressContent(
    trackerState: TrackerState,
    trackerActionState: TrackerActionState
) {
    // Polling starts on ON_RESUME and stops on ON_PAUSE, so a pause followed by a resume starts it
    // again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        trackerActionState.startTrackerPolling()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        trackerActionState.stopTrackerPolling()
    }
    // Keyed on the current lifecycle owner, so if that owner changes, onDispose runs for the old
    // one before the effect restarts, and the cleanup below fires then as well as when the screen
    // leaves composition.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Polling is stopped before onBackPressed is reported, so polling ends even when the
        // composable is removed while the lifecycle is still resumed and no ON_PAUSE arrives for
        // the effect above.
        onDispose {
            trackerActionState.stopTrackerPolling()
            trackerActionState.onBackPressed()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag(TRACKER_IN_PROGRESS),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two panels below read different fields, dispatchType for the map and deliveryType
        // for the carside panel, so nothing in this function keeps them exclusive: one, both or
        // neither can be visible.
        val deliveryTypeAnimationProgress =
            trackerState.dispatchType.isDelivery()
        // AnimatedVisibility animates when the flag flips between recompositions and takes the
        // content out of composition once it is hidden.
        AnimatedVisibility(
            visible = deliveryTypeAnimationProgress
        ) {
            // When orderTrackerDetails is null, the message falls back to an empty string and both
            // the customer and driver coordinates are null; only storeCoordinate comes straight
            // from the state.
            TrackerDelivery(
                trackerState.orderTrackerDetails?.majorStatusMessage.orEmpty(),
                storeCoordinate = trackerState.storeCoordinate,
                customerCoordinate = trackerState.orderTrackerDetails?.deliveryLocation,
                driverCoordinate = trackerState.orderTrackerDetails?.currentLocation,
                shouldShowMapOverlay = trackerState.shouldShowMapOverlay
            )
        }
        val serviceTypeAnimationProgress =
            trackerState.deliveryType.isCarSide()
        AnimatedVisibility(
            visible = serviceTypeAnimationProgress
        ) {
            // shouldShowFollowUpInfo is true only once tracker details exist, so it is false in
            // the null-details preview; the loading flags, pickup window availability and both
            // click callbacks are passed through unchanged.
            TrackerCarryout(
                TrackerCarryoutState(
                    majorStatusMessage = trackerState.orderTrackerDetails?.majorStatusMessage.orEmpty(),
                    isIamHereLoading = trackerState.isIamHereLoading,
                    isPickUpWindowLoading = trackerState.isPickUpWindowLoading,
                    isPickUpWindowAvailable = trackerState.isPickupWindowAvailable,
                    notifyStoreAction = trackerState.notifyStoreAction,
                    shouldShowFollowUpInfo = trackerState.orderTrackerDetails != null,
                    deliveryType = trackerState.deliveryType
                ),
                TrackerCarryoutActionState(
                    onImHereClick = trackerActionState.onImHereClick,
                    onImGoingClick = trackerActionState.onImGoingClick
                )
            )
        }
    }
}

/**
 * Each preview carries two Preview annotations, so it renders once in the default locale and once
 * in Spanish; every preview uses a default TrackerActionState, and those with details set a zero
 * polling interval.
 */
@Preview
@Preview(locale = "es")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DeliveryPreview() {
    // Delivery dispatch with hand delivery, passing a customer location and a store coordinate but
    // no current driver location.
    TrackerInProgressContent(
        TrackerState(
            dispatchType = DispatchType.DELIVERY,
            deliveryType = DeliveryType.HAND_DELIVER,
            orderTrackerDetails = OrderTrackerDetails(
                advancedOrderTime = "",
                orderStatus = OrderStatus.BEING_TAKEN,
                driverId = "driverId",
                driverName = "driverName",
                stopNumber = 1,
                deliveryStatus = DeliveryStatus.UNKNOWN,
                carsideOrder = null,
                pollingIntervalMilliseconds = 0,
                actionTrack = "actionTrack",
                majorStatusMessage = "Your order was placed at 5:27 PM",
                minorStatusMessage = "minorStatusMessage",
                currentEstimatedWaitMinutesMessage = "Current estimated delivery time 30-40 mins",
                dispatchType = DispatchType.DELIVERY,
                deliveryType = DeliveryType.HAND_DELIVER,
                deliveryLocation = LatLng(latitude = 42.305556, longitude = -83.783484)
            ),
            storeCoordinate = LatLng(latitude = 42.31737380, longitude = -83.68326370)
        ),
        TrackerActionState()
    )
}

@Preview
@Preview(locale = "es")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CarryoutDCDNoPickupWindowPreview() {
    // Carside carryout with no pickup window available; it differs from the next preview only in
    // isPickupWindowAvailable.
    TrackerInProgressContent(
        TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            deliveryType = DeliveryType.CARSIDE_DELIVERY,
            orderTrackerDetails = OrderTrackerDetails(
                advancedOrderTime = "",
                orderStatus = OrderStatus.BEING_TAKEN,
                driverId = "driverId",
                driverName = "driverName",
                stopNumber = 1,
                deliveryStatus = null,
                carsideOrder = null,
                pollingIntervalMilliseconds = 0,
                actionTrack = "actionTrack",
                majorStatusMessage = "Your order was placed at 5:27 PM",
                minorStatusMessage = "minorStatusMessage",
                currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
                dispatchType = DispatchType.CARRYOUT,
                deliveryType = DeliveryType.CARSIDE_DELIVERY,
                deliveryLocation = null
            ),
            storeCoordinate = LatLng(latitude = 42.31737380, longitude = -83.68326370),
            isPickupWindowAvailable = false
        ),
        TrackerActionState()
    )
}

@Preview
@Preview(locale = "es")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CarryoutDCDPickupWindowPreview() {
    // Same state as the previous preview but with isPickupWindowAvailable set to true, so the two
    // can be compared side by side.
    TrackerInProgressContent(
        TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            deliveryType = DeliveryType.CARSIDE_DELIVERY,
            orderTrackerDetails = OrderTrackerDetails(
                advancedOrderTime = "",
                orderStatus = OrderStatus.BEING_TAKEN,
                driverId = "driverId",
                driverName = "driverName",
                stopNumber = 1,
                deliveryStatus = null,
                carsideOrder = null,
                pollingIntervalMilliseconds = 0,
                actionTrack = "actionTrack",
                majorStatusMessage = "Your order was placed at 5:27 PM",
                minorStatusMessage = "minorStatusMessage",
                currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
                dispatchType = DispatchType.CARRYOUT,
                deliveryType = DeliveryType.CARSIDE_DELIVERY,
                deliveryLocation = null
            ),
            storeCoordinate = LatLng(latitude = 42.31737380, longitude = -83.68326370),
            isPickupWindowAvailable = true
        ),
        TrackerActionState()
    )
}

@Preview
@Preview(locale = "es")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CarryoutNoDCDPreview() {
    // Carryout through the pickup window rather than carside delivery; whether the carside panel
    // appears here depends on what isCarSide returns for PICKUP_WINDOW.
    TrackerInProgressContent(
        TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            deliveryType = DeliveryType.PICKUP_WINDOW,
            orderTrackerDetails = OrderTrackerDetails(
                advancedOrderTime = "",
                orderStatus = OrderStatus.BEING_TAKEN,
                driverId = "driverId",
                driverName = "driverName",
                stopNumber = 1,
                deliveryStatus = null,
                carsideOrder = null,
                pollingIntervalMilliseconds = 0,
                actionTrack = "actionTrack",
                majorStatusMessage = "Your order was placed at 5:27 PM",
                minorStatusMessage = "minorStatusMessage",
                currentEstimatedWaitMinutesMessage = "Current estimated pickup time 30-40 mins",
                dispatchType = DispatchType.CARRYOUT,
                deliveryType = DeliveryType.PICKUP_WINDOW,
                deliveryLocation = null
            ),
            storeCoordinate = LatLng(latitude = 42.31737380, longitude = -83.68326370),
            isPickupWindowAvailable = false
        ),
        TrackerActionState()
    )
}

@Preview
@Preview(locale = "es")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CarryoutOrderTrackerDetailsNullPreview() {
    // No tracker details yet: the carside panel gets an empty message and shouldShowFollowUpInfo
    // false, and only the state-level flags reach it.
    TrackerInProgressContent(
        TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            deliveryType = DeliveryType.CARSIDE_DELIVERY,
            orderTrackerDetails = null,
            storeCoordinate = LatLng(latitude = 42.31737380, longitude = -83.68326370),
            isPickupWindowAvailable = false
        ),
        TrackerActionState()
    )
}

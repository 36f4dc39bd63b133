/*
 * Renders the redesigned order-tracker card: a header, the current step with its details, the list
 * of previous steps, a status pill laid over the card, and a bottom-sheet tray that opens from the
 * current step. TrackOrderComponentV2 derives one TrackerStep from the order status and dispatch
 * type, and every part of the card reads that step. getOrderStatus re-resolves the raw status, and
 * the OCP flow falls back to BEING_TAKEN. Clicking the current step card or its inner content
 * makes the sheet visible and picks the tray route for that step, and dismissing the sheet clears
 * the flag. GetCurrentStepContent shows a car progress slider for delivery orders and a store map
 * for other dispatch types.
 */
package com.bralenor.domtracker.presentation.components.redesign

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.toLocationLatLng
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.presentation.extension.adapted
import com.bralenor.domlocationsdk.extension.createLocation
import com.bralenor.domlocationsdk.presentation.view.dommapview.DOMMapView
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewAction
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewData
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.redesign.PillStateV2
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillV2
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomFontFamily
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.R
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCard
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardState
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCard
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardState
import com.bralenor.domtracker.presentation.components.redesign.tray.OrderTrayBottomSheet
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.OrderTrayScreens
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayState
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayState
import com.bralenor.domtracker.presentation.components.redesign.tray.state.TrayNavigationState
import com.bralenor.domtracker.presentation.components.redesign.tray.views.CustomImageThumbSlider
import com.bralenor.domtracker.presentation.state.PresentationUtils
import com.bralenor.domtracker.presentation.state.TrackerState

/**
 * Builds the whole tracker from one TrackerState. All children read the same derived currentStep,
 * so changing how the step is chosen changes the step card, the completed list and the tray route
 * together. Sheet visibility and route live here, and only the click lambdas and the sheet's
 * dismiss callback change them.
 */
@Composable
fun TrackOrderComponentV2(state: TrackerState) {
    // Kept with rememberSaveable, so an open tray stays open after the activity is recreated, for
    // example on rotation.
    var showBottomSheet by rememberSaveable { mutableStateOf(false) }
    // Kept with plain remember, so unlike showBottomSheet it is not saved. After recreation it
    // starts again at the OrderInfo route while the open flag may still be true.
    var bottomSheetRoute by remember { mutableStateOf(OrderTrayScreens.OrderInfo.route) }
    // When getOrderStatus returns null, which can only happen outside the OCP flow, the step is
    // chosen as if the order were ABANDONED. The card and pill below still receive the null
    // status, not ABANDONED.
    val currentStep = TrackerStep.getCurrentStep(
        getOrderStatus(
            isOCP = state.isOCPFlow,
            orderStatus = state.orderTrackerDetails?.orderStatus
        ) ?: OrderStatus.ABANDONED,
        state.dispatchType.adapted()
    )

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Both references link to the parent's top, start and end, so the pill sits over the card
        // rather than below it. Because the pill is the later child, it draws on top.
        val (tracker, pillContainer) = createRefs()

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(tracker) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
                .testTag("TrackerOrderContainerV2Container"),
            shape = RoundedCornerShape(DomSize.Large),
        ) {
            Column(
                modifier = Modifier
                    .background(DomColor.UiBackgroundBorder)
            ) {
                // Padding comes after the fixed Mega3 height, so the Medium top inset and Large
                // bottom inset are taken out of that height rather than added to it.
                Row(
                    modifier = Modifier
                        .background(DomColor.Blue)
                        .fillMaxWidth()
                        .height(DomSize.Mega3)
                        .padding(horizontal = DomSize.Medium)
                        .padding(
                            top = DomSize.Medium,
                            bottom = DomSize.Large
                        )
                        .testTag("TrackerOrderContainerV2Header"),
                    horizontalArrangement = Arrangement.spacedBy(DomSize.XSmall, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.dom_dominos_label),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(bottom = DomSize.XTiny)
                    )
                    // The trademark string comes from the shared commons resources, not from this
                    // module's R.
                    Text(
                        text = stringResource(com.bralenor.DOMCommons.R.string.dom_tracker_trademark_string),
                        color = DomColor.White,
                        letterSpacing = 5.sp,
                        style = DomTextStyle.BodyBody2Bold.fontSize(16.sp)
                    )
                }

                Spacer(
                    modifier = Modifier
                        .padding(bottom = DomSize.Mega1_1)
                )

                // Read once so that the visible text and the contentDescription set below are the
                // same string.
                val patent = stringResource(R.string.dom_tracker_patent)
                Text(
                    text = patent,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = DomSize.XLarge)
                        .semantics {
                            // Exposes the test tags of this node and its children as resource ids,
                            // so UI Automator tests can find them.
                            testTagsAsResourceId = true
                            contentDescription = patent
                        }
                        .testTag("TrackerOrderContainerV2Patent"),
                    color = DomColor.WarmGray900,
                    textAlign = TextAlign.End,
                    style = DomTextStyle.LabelLabel5.copy(fontFamily = DomFontFamily.OneDotCond)
                )

                Spacer(
                    modifier = Modifier
                        .padding(bottom = DomSize.XSmall)
                )

                // Holds only the current step card. The completed step cards below sit outside
                // this box and get none of its Small padding.
                Box(
                    modifier = Modifier
                        .padding(horizontal = DomSize.Small)
                        .padding(bottom = DomSize.Small)
                        .testTag("TrackerOrderContainerV2Content")
                ) {
                    val title = currentStep.getTitle()
                    // The status passed here is the raw getOrderStatus result and may be null,
                    // unlike the ABANDONED fallback used to pick currentStep. The title is
                    // capitalized only when the isCompleted check yields isFalse, and that check
                    // reads state.orderStatus, not the tracker-details status used elsewhere. The
                    // empty lambda fills a callback slot that does nothing here.
                    CurrentStepCard(
                        CurrentStepCardState(
                            currentStep.icon,
                            getOrderStatus(state.isOCPFlow, state.orderTrackerDetails?.orderStatus),
                            if (state.orderStatus?.isCompleted().isFalse()) title.capitalizeWords() else title,
                            state.orderTrackerDetails?.minorStatusMessage.orEmpty(),
                            state.orderTrackerDetails?.statusUpdatedAtTime.orEmpty(),
                            stringResource(currentStep.actionText).capitalizeWords(),
                            {},
                            {
                                // Receives the major status message, the step's visibility rule
                                // for this dispatch type and the store coordinate. Its click opens
                                // the same tray as the outer card click.
                                GetCurrentStepContent(
                                    state.orderTrackerDetails?.majorStatusMessage.orEmpty(),
                                    currentStep.shouldShowContent(state.dispatchType.adapted()),
                                    state.storeCoordinate,
                                    state,
                                ) {
                                    // Both values change in one click handler, so the next
                                    // recomposition sees the new route and visibility together,
                                    // whichever line runs first.
                                    showBottomSheet = true
                                    bottomSheetRoute = PresentationUtils.getTrayPath(currentStep)
                                }
                            }
                        )
                    ) {
                        // Opens the tray the same way as the inner content click, so tapping
                        // anywhere on the current step leads to the route PresentationUtils picks
                        // for currentStep.
                        showBottomSheet = true
                        bottomSheetRoute = PresentationUtils.getTrayPath(currentStep)
                    }
                }

                // A null previousSteps draws no completed cards. Otherwise one card is drawn per
                // step, in list order, below the current step box.
                currentStep.previousSteps?.forEach { step ->
                    CompletedStepCard(
                        CompletedStepCardState(step.getTitle(), step.icon, step.actionText)
                    )
                }
            }
        }

        // The Mega2 top padding pushes the pill down from the shared top edge so it lands over the
        // card header.
        Box(
            modifier = Modifier
                .constrainAs(pillContainer) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
                .padding(
                    top = DomSize.Mega2
                )
                .layout { measurable, constraints ->
                    // let the pill measure wider than the width it is given
                    val placeable = measurable.measure(
                        constraints.copy(maxWidth = constraints.maxWidth + DomSize.Regular.roundToPx())
                    )
                    // Reports the possibly widened width as its own size and places the pill at
                    // the left edge. For example, with a 360 px limit and Regular rounding to 16
                    // px, the pill may measure up to 376 px.
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                .testTag("TrackerOrderContainerV2Pill")
        ) {
            // The pill receives the raw status, null included, not the ABANDONED fallback used for
            // the step.
            TrackerPillV2(
                PillStateV2(
                    dispatchType = state.dispatchType.adapted(),
                    status = getOrderStatus(state.isOCPFlow, state.orderTrackerDetails?.orderStatus),
                )
            )
        }
    }

    // Composed outside the ConstraintLayout, so the sheet is not bound by the card's constraints.
    // Its arguments are rebuilt on every recomposition while it is visible.
    AnimatedVisibility(showBottomSheet) {
        // Tray state is assembled from TrackerState each time. The wait-time text uses the lower
        // and upper estimates, each empty when missing. YourStoreTrayState's status is computed
        // from state.orderStatus, while the card and pill use orderTrackerDetails.orderStatus, so
        // the two can differ when those fields disagree.
        OrderTrayBottomSheet(
            {
                // This is the only place here that closes the sheet. The route is left as it is,
                // and the next open sets a new one before the sheet reads it.
                showBottomSheet = false
            },
            bottomSheetRoute,
            navigationState = TrayNavigationState(
                state.trackerOrderSummary,
                state.settingsData,
                HelpTrayState(
                    state.storeAddress,
                    state.storeCoordinate,
                    state.storePhone
                ),
                YourStoreTrayState(
                    stringResource(
                        R.string.dom_tracker_estimated_time_format,
                        state.orderTrackerDetails?.lowerEstimatedWaitTime.orEmpty(),
                        state.orderTrackerDetails?.upperEstimatedWaitTime.orEmpty()
                    ),
                    state.storeAddress,
                    state.dispatchType,
                    state.storeCoordinate,
                    state.orderTrackerDetails?.deliveryLocation,
                    state.orderTrackerDetails?.currentLocation,
                    orderStatus = getOrderStatus(state.isOCPFlow, state.orderStatus)
                ),
                state.orderTrackerDetails?.actionTrack.orEmpty()
            )
        )
    }
}

/**
 * Draws the major status message and, when shouldShowContent is true, a red clickable card. The
 * card holds a car progress slider for delivery orders and a map with a store marker for every
 * other dispatch type.
 */
@Composable
private fun GetCurrentStepContent(
    text: String?,
    shouldShowContent: Boolean,
    storeLatLng: LatLng?,
    state: TrackerState,
    onClick: () -> Unit,
) {
    // This flag is remembered per composition of the step content. onMapViewReady keeps it set, so
    // the map stays in the card.
    var showMap by remember {
        mutableStateOf(true)
    }
    val orderTrackerDetails = state.orderTrackerDetails
    // Recomputed on every recomposition from the store, delivery and current car coordinates, any
    // of which may be null. It is computed even for non-delivery orders, where the slider is never
    // shown.
    val deliveryProgress = PresentationUtils.retrieveDeliveryProgress(
        storeLatlng = storeLatLng,
        deliveryLatlng = orderTrackerDetails?.deliveryLocation,
        carLatLng = orderTrackerDetails?.currentLocation,
    )

    // The caller already applies orEmpty to the message, but this keeps the text null-safe for any
    // other caller.
    Text(
        text = text.orEmpty(),
        style = DomTextStyle.BodyBody1,
        color = DomColor.White,
    )

    AnimatedVisibility(
        visible = shouldShowContent
    ) {
        // Padding comes after the fixed Mega4 height, so the Small top inset is taken out of that
        // height. A click anywhere on the card runs onClick, which the caller uses to open the
        // tray.
        Card(
            modifier = Modifier
                .height(DomSize.Mega4)
                .padding(
                    top = DomSize.Small,
                )
                .clickable {
                    onClick()
                },
            colors = CardDefaults.cardColors(containerColor = DomColor.Red),
            shape = RoundedCornerShape(DomSize.XSmall)
        ) {
            // single car image
            if (state.dispatchType.isDelivery()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = DomSize.XTiny)
                        .testTag("TrackerOrderContainerV2Car"),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The change callback discards the new value, so the thumb position comes only
                    // from deliveryProgress as it is recomputed.
                    CustomImageThumbSlider(
                        progress = deliveryProgress,
                        onProgressChange = { newProgress -> },
                        image = painterResource(R.drawable.dom_tracker_delivery_car),
                        progressBarColor = DomColor.White,
                        backgroundColor = DomColor.Red800,
                    )
                }
            } else {
                // map view
                if (showMap) {
                    // The store is the only marker. When storeLatLng is null, the safe call passes
                    // a null destination to createLocation.
                    val mapViewData = DomMapViewData(
                        markers = createLocation(
                            destinationLocation = storeLatLng?.toLocationLatLng(),
                            primaryMarkerResourceId = com.bralenor.dompiecraftdsm.R.drawable.ic_dominos_store
                        )
                    )
                    DOMMapView(
                        domMapViewData = mapViewData,
                        domMapViewAction = DomMapViewAction(
                            onMapViewReady = {
                                showMap = true
                            }
                        )
                    )
                }
            }
        }
    }
}

/**
 * Re-resolves the status by its name. In the OCP flow a null lookup falls back to BEING_TAKEN, so
 * that branch never returns null. Outside that flow a null is returned as it is, and each caller
 * decides its own fallback.
 */
fun getOrderStatus(isOCP: Boolean, orderStatus: OrderStatus?): OrderStatus? =
    if (isOCP)
        OrderStatus.valueOfOrNull(orderStatus?.name)
            ?: OrderStatus.BEING_TAKEN
    else
        OrderStatus.valueOfOrNull(orderStatus?.name)

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun TrackerOrderComponentV2Preview() {
    // Carryout preview: the CARRYOUT dispatch type takes the map branch wherever the step's
    // content is shown.
    TrackOrderComponentV2(
        state = TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            deliveryType = DeliveryType.HAND_DELIVER,
            orderTrackerDetails = OrderTrackerDetails(
                orderID = "",
                orderStatus = OrderStatus.ROUTING_STATION,
                driverID = "driverId",
                driverName = "driverName",
                storeId = 1,
                currentLocation = null,
                deliveryLocation = null,
                deliveryId = 0,
                deliveryStatusActionTrack = "actionTrack",
                currentEstimateMsg = "Current estimated pickup time 30-40 mins",
                orderPlacedMsg = "Your order was placed at 5:27 PM",
                minorStatusMessage = "minorStatusMessage",
                dispatchType = DispatchType.CARRYOUT,
                deliveryType = DeliveryType.PICKUP_WINDOW
            ),
            phoneNumber = "(555) 555-5555",
            pinNumber = "",
            trackInterval = 10,
            playGif = true,
            orderStatus = OrderStatus.ROUTING_STATION,
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun TrackerOrderComponentV2DeliveryPreview() {
    // Delivery preview: the component reads the top-level state.dispatchType, so it uses the car
    // slider even though the nested details say CARRYOUT. The null locations go into the progress
    // calculation.
    TrackOrderComponentV2(
        state = TrackerState(
            dispatchType = DispatchType.DELIVERY,
            deliveryType = DeliveryType.HAND_DELIVER,
            orderTrackerDetails = OrderTrackerDetails(
                orderID = "",
                orderStatus = OrderStatus.OUT_THE_DOOR,
                driverID = "driverId",
                driverName = "driverName",
                storeId = 1,
                currentLocation = null,
                deliveryLocation = null,
                deliveryId = 0,
                deliveryStatusActionTrack = "actionTrack",
                currentEstimateMsg = "Current estimated pickup time 30-40 mins",
                orderPlacedMsg = "Your order was placed at 5:27 PM",
                minorStatusMessage = "minorStatusMessage",
                dispatchType = DispatchType.CARRYOUT,
                deliveryType = DeliveryType.PICKUP_WINDOW
            ),
            phoneNumber = "(555) 555-5555",
            pinNumber = "",
            trackInterval = 10,
            playGif = true,
            orderStatus = OrderStatus.OUT_THE_DOOR,
        )
    )
}

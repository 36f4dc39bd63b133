/*
 * Renders the redesigned order tracker: a card with the current step and each completed step, a
 * status pill laid over it, and an animated bottom-sheet tray with store, help and update screens.
 * The order status is first normalised by getOrderStatus, and the current TrackerStep is derived
 * from it. That step drives the cards and the actions that open the tray. Two state holders, the
 * open flag and the route, are shared between the step actions, which write them, and the
 * AnimatedVisibility block, which reads them. The top-level helpers decide when driver contact
 * options appear, and the previews seed CMS strings through setupStrings before composing the
 * tracker.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintLayout

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AutoClaimedOffer
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.models.tracker.TrackerDisplayCopyModel
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.extension.adapted
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.DELIVER_LOCATION as DOM_DELIVER_LOCATION
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.MAKE as DOM_MAKE
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.MMM as DOM_MMM
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.ORDER_UPDATES as DOM_ORDER_UPDATES
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.PICK_UP as DOM_PICK_UP
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.PLACED as DOM_PLACED
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.TRACKER_PATENT as DOM_TRACKER_PATENT
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.redesign.PillStateV2
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillV2
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.R
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.domain.model.SurveyInfo
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.components.redesign.tray.OrderTrayBottomSheet
import com.bralenor.domtracker.presentation.components.redesign.tray.action.TrayNavigationAction
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.OrderTrayScreens
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCard
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardState
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCard
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardState
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.StepContent
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayState
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.UpdatesTrayState
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayState
import com.bralenor.domtracker.presentation.components.redesign.tray.state.TrayNavigationState
import com.bralenor.domtracker.presentation.state.TrackerState

/**
 * Redesigned order tracker: a card with the order status pill, and the order tray
 * shown as an animated bottom sheet.
 */
@Suppress("UNUSED_VARIABLE")
@Composable
fun TrackOrderComponentV2(
    state: TrackerState,
    action: TrackerActionState,
    themeOption: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
    orderInformation: OrderInformation
) {
    // OCP-flow orders take a different fallback in getOrderStatus, so this flag must reach every
    // status lookup in this function.
    val isOCPFlow = state.isOCPFlow
    val orderTrackerDetails = state.orderTrackerDetails
    // The normalised status can still be null outside the OCP flow, for example when the tracker
    // details have not arrived yet.
    val orderStatus = getOrderStatus(isOCPFlow, orderTrackerDetails?.orderStatus)
    // A null status is mapped to ABANDONED so a step can always be resolved; the step's icon,
    // title, action text and previous steps feed every card below.
    val currentStep = TrackerStep.getCurrentStep(
        orderStatus ?: OrderStatus.ABANDONED,
        dispatchType = state.dispatchType.adapted()
    )
    // The open flag is held with rememberSaveable, so an open tray stays open when the activity is
    // recreated. The State object itself is kept as well as the delegate, because the step actions
    // get the object and flip it directly.
    val showBottomSheetState = rememberSaveable { mutableStateOf(false) }
    // The delegate is for local reads and writes, such as onDismiss and AnimatedVisibility; it
    // reads and writes the same State that the step actions change.
    var showBottomSheet by showBottomSheetState
    // The route uses plain remember, so after a recreation a still-open tray starts again at the
    // OrderInfo route rather than the last route the step actions set.
    val bottomSheetRouteState = remember { mutableStateOf(OrderTrayScreens.OrderInfo.route) }
    var bottomSheetRoute by bottomSheetRouteState
    var headerTextSize by remember { mutableStateOf<IntSize?>(null) }

    // The ConstraintLayout hosts two children, the step card and the pill box, and uses createRefs
    // for their references.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // The negative traversal index orders the tracker container before siblings that
                // have the default index of 0.
                traversalIndex = -1f
            }
    ) {
        // The destructuring takes exactly two references; a third child that needs constraints
        // would need a third name here.
        val (TrackerOrderContainerV2, trackerStatusCard) = createRefs()

        // The card holds all step cards; the test tag is the handle UI tests use to find the
        // container.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(TrackerOrderContainerV2) {
                }
                .testTag("TrackerOrderContainerV2Container"),
            shape = RoundedCornerShape(
                DomSize.large
            ),
        ) {
            // The Column fills the card: the current step comes first, then one CompletedStepCard
            // per previous step in the order getCurrentStep returns them.
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // The current step's card: its button and its step content open the step's tray.
                CurrentStepCard(
                    CurrentStepCardState(
                        icon = currentStep.icon,
                        status = orderStatus,
                        orderStep = currentStep.getTitle(),
                        title = orderTrackerDetails?.majorStatusMessage.orEmpty(),
                        description = orderTrackerDetails?.minorStatusMessage.orEmpty(),
                        buttonText = currentStep.actionText,
                        content = {
                            val showTrayAction = remember(showBottomSheetState, currentStep) {
                                // The action is remembered with showBottomSheetState and
                                // currentStep as keys, so a new action is built whenever the step
                                // changes. bottomSheetRouteState is left out of the keys because
                                // it is the same remembered object for as long as this composable
                                // lives.
                                ShowTrayAction(currentStep, showBottomSheetState, bottomSheetRouteState)
                            }
                            StepContent(currentStep.shouldShowContent(state.dispatchType.adapted()), state, showTrayAction, action, themeOption)
                        },
                    ),
                    themeOption,
                    ShowTrayActionFromCta(currentStep, showBottomSheetState, bottomSheetRouteState),
                )
                // The steps already done, each opening its own tray.
                currentStep.previousSteps?.forEach { step ->
                    CompletedStepCard(
                        CompletedStepCardState(step.getTitle(), step.icon, step.actionText),
                        themeOption,
                        ShowCompletedStepsTrayAction(step, showBottomSheetState, bottomSheetRouteState),
                    )
                }
            }
        }

        // This box is declared after the card, so the pill is drawn on top of the card wherever
        // the two overlap; the top padding pushes the pill down by DomSize.mega2.
        Box(
            modifier = Modifier
                .constrainAs(trackerStatusCard) {
                }
                .padding(
                    top = DomSize.mega2
                )
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The layout block measures the child with the incoming constraints and
                    // reports exactly the child's size, so the box takes the pill's own width and
                    // height.
                    layout(placeable.width, placeable.height) {
                        // The pill is placed at the box's origin; the only offset applied comes
                        // from the padding modifier earlier in the chain.
                        placeable.place(0, 0)
                    }
                }
                .semantics {
                }
                .testTag("TrackerOrderContainerV2Pill")
        ) {
            // The pill status runs the same getOrderStatus call with the same inputs as
            // orderStatus above, so the pill and the step card always agree.
            TrackerPillV2(
                PillStateV2(
                    dispatchType = state.dispatchType.adapted(),
                    orderStatus = getOrderStatus(
                        state.isOCPFlow,
                        state.orderTrackerDetails?.orderStatus
                    ),
                ),
                trackerThemeOptions = themeOption
            )
        }
    }

    // The block is composed only while the tray is visible and during its exit animation. Its
    // remembered values, such as the furthest progress, are dropped when it leaves, so each
    // opening starts them again.
    AnimatedVisibility(showBottomSheet) {
        val trackerOrderDetails = state.orderTrackerDetails
        // The progress value is read on every recomposition while the tray is open, so it follows
        // each new tracker update.
        val percentDistanceCompleted = trackerOrderDetails?.percentDistanceCompleted.orZero()
        // Keep the furthest progress seen so the progress never moves backwards.
        var maxPercentDistanceCompleted by remember { mutableFloatStateOf(0f) }
        // The value only moves up: with updates of 40, then 35, then 55, the stored value goes 40,
        // stays 40, then becomes 55, so the car on the store tray never jumps back.
        if (percentDistanceCompleted > maxPercentDistanceCompleted) {
            maxPercentDistanceCompleted = percentDistanceCompleted
        }
        // The values below are copied from the tracker state into locals so the tray state can be
        // built in one place.
        val orderSummary = state.trackerOrderSummary
        val settingsData = state.settingsData
        val storePhoneNumber = state.storePhone
        val address = state.storeAddress
        val location = state.storeCoordinate
        val storeNextCloseDateTime = state.storeNextCloseDateTime
        val driverPhoneNumber = trackerOrderDetails?.driverPhoneNumber.orEmpty()
        // The help tray shows the driver phone only when showDriverPhoneNumber passes all of its
        // delivery and status checks.
        val showDriverPhoneNumber =
            showDriverPhoneNumber(state, trackerOrderDetails)
        // Texting the driver is offered once the order is out the door or complete, per
        // isTextDriverActive.
        val textDriverFeatureEnabled =
            isTextDriverActive(state, trackerOrderDetails)
        val surveyInfo = state.surveyInfo
        val fallbackLocation = state.fallbackLocation
        // All four conditions must hold: the guarantee flag, the DIG flag, a completed status, and
        // a delivery dispatch type taken from the tracker details, not from state.dispatchType. In
        // the delivery previews the details say CARRYOUT, so the tile stays hidden there even
        // though state.dispatchType is DELIVERY.
        val showDigOnTrackerEnabledFeature =
            state.shouldShowDeliveryInsuranceGuarantee &&
                state.digOnTrackerEnabled &&
                trackerOrderDetails?.orderStatus?.isCompleted().isTrue() &&
                trackerOrderDetails?.dispatchType?.isDelivery().isTrue()

        // The tray state is rebuilt on each recomposition from current values, so the open tray
        // follows polled updates. Missing wait times become empty strings in the estimated-range
        // format, and a missing polling interval stays null. The store tray's status comes from
        // state.orderStatus, while the cards and pill read the status inside orderTrackerDetails.
        val trayNavigationState = TrayNavigationState(
            trackerOrderSummary = orderSummary,
            settingsData = settingsData,
            helpTrayState = HelpTrayState(
                storeAddress = address,
                storeLocation = location,
                storePhone = storePhoneNumber,
                driverPhoneNumber = driverPhoneNumber,
                storeCloseTime = storeNextCloseDateTime,
                shouldShowDigTile = showDigOnTrackerEnabledFeature,
                showDriverPhoneNumber = showDriverPhoneNumber,
                isTextDriverAvailable = textDriverFeatureEnabled,
                surveyInfo = surveyInfo,
                fallbackLocation = fallbackLocation,
            ),
            yourStoreTrayState = YourStoreTrayState(
                estimatedTimeRange = stringResource(
                    R.string.dom_tracker_estimated_time_format,
                    trackerOrderDetails?.lowerEstimatedWaitTime.orEmpty(),
                    (trackerOrderDetails?.upperEstimatedWaitTime ?: "")
                ),
                address = state.address,
                dispatchType = state.dispatchType,
                storeLocation = state.storeCoordinate,
                deliveryLocation = trackerOrderDetails?.deliveryLocation,
                driverLocation = trackerOrderDetails?.currentLocation,
                driverProgress = maxPercentDistanceCompleted,
                status = getOrderStatus(state.isOCPFlow, state.orderStatus),
                statusMessage = trackerOrderDetails?.minorStatusMessage.orEmpty(),
                carProgressBarEnabled = state.carProgressBarEnabled,
                recenterButtonEnabled = state.recenterButtonEnabled,
                fallbackLocation = state.fallbackLocation,
            ),
            updatesTrayState = UpdatesTrayState(
                actionTrack = trackerOrderDetails?.actionTrack.orEmpty(),
                isOrderStopped = trackerOrderDetails?.orderStatus?.isStopped().isTrue(),
                pollingInterval = trackerOrderDetails?.pollingIntervalMilliseconds?.toLong()
            ),
            orderSummaryChargesEnabled = state.orderSummaryChargesEnabled,
        )

        // Dismissing the sheet only clears the open flag, which makes AnimatedVisibility run its
        // exit. The route is whatever the last step action wrote. Only the report-issue and survey
        // callbacks are passed through to the tray.
        OrderTrayBottomSheet(
            onDismiss = {
                showBottomSheet = false
            },
            route = bottomSheetRoute,
            state = trayNavigationState,
            action = TrayNavigationAction(
                onReportIssueButtonClicked = action.onReportIssueButtonClicked,
                onSurveyButtonClicked = action.onSurveyButtonClicked
            ),
            options = themeOption
        )
    }
}

/**
 * Maps a status to a non-null value for OCP orders and leaves it nullable for the rest; every
 * status check in this file goes through it.
 */
fun getOrderStatus(
    isOCP: Boolean,
    orderStatus: OrderStatus?
): OrderStatus? {
    // In the OCP flow an unknown or missing status falls back to BEING_TAKEN, so an OCP order
    // always shows at least that step.
    return if (isOCP) {
        // The status is looked up again by its name, so only names valueOfOrNull accepts survive;
        // for example a null input here yields BEING_TAKEN.
        OrderStatus.valueOfOrNull(orderStatus?.name) ?: OrderStatus.BEING_TAKEN
    } else {
        // Outside the OCP flow nothing is substituted, so callers must handle null; the composable
        // does so by using ABANDONED.
        OrderStatus.valueOfOrNull(orderStatus?.name)
    }
}

/**
 * Returns true only for OUT_THE_DOOR or COMPLETE after normalisation. An OCP order with no status
 * becomes BEING_TAKEN and so returns false.
 */
fun isTextDriverActive(
    state: TrackerState,
    orderTrackerDetails: OrderTrackerDetails?
): Boolean {
    // The status is read from the passed tracker details, not from state.orderStatus, so callers
    // control which snapshot is tested.
    val orderStatus = getOrderStatus(state.isOCPFlow, orderTrackerDetails?.orderStatus)
    // This button should always remain active if it is out the door or finished.
    return orderStatus == OrderStatus.OUT_THE_DOOR || orderStatus == OrderStatus.COMPLETE
}

/**
 * Registers the CMS strings the previews need, so step titles and tray labels have text in the
 * IDE; every preview calls it before composing.
 */
private fun setupStrings() {
    // The two keys from the tracker module's own enum name the tray tabs; the rest come from the
    // design system's enum, imported under aliases.
    setCMSString(DOMCMSEnumKeys.STORE_INFO, "Store Info")
    setCMSString(DOMCMSEnumKeys.ORDER_INFO, "Order Info")
    setCMSString(DOM_DELIVER_LOCATION, "Driver Location")
    setCMSString(DOM_ORDER_UPDATES, "Order Updates")
    setCMSString(DOM_PICK_UP, "pickup")
    setCMSString(DOM_MAKE, "make")
    setCMSString(DOM_MMM, "mmm")
    setCMSString(DOM_PLACED, "placed")
    setCMSString(DOM_TRACKER_PATENT, "U.S. PATENT #10,262,281")
}

/**
 * All four checks must pass: delivery dispatch, the text-driver feature flag, a non-blank driver
 * phone, and a current step of DeliverStep or DeliveryMmmStep.
 */
fun shouldShowTextDriver(
    state: TrackerState,
    orderTrackerDetails: OrderTrackerDetails?
): Boolean {
    // Dispatch type here comes from state, not from the tracker details, so the state's value
    // decides the delivery check.
    val isDelivery = state.dispatchType.isDelivery()
    val isFeatureEnabled = state.textDriverFeatureEnabled
    // A null, empty or whitespace-only driver phone all count as having no number.
    val hasDriverPhoneNumber =
        orderTrackerDetails?.driverPhoneNumber.isNullOrBlank().not()

    // Get current step
    val orderStatus = getOrderStatus(state.isOCPFlow, orderTrackerDetails?.orderStatus)
    // The step is derived the same way as in the composable, with ABANDONED standing in for a null
    // status, so both agree on the phase.
    val currentStep = TrackerStep.getCurrentStep(orderStatus
        ?: OrderStatus.ABANDONED, state.dispatchType.adapted())
    // The phase checks are by step type, so any other step, including ABANDONED, hides the option.
    val isDeliverPhase = currentStep is TrackerStep.DeliverStep
    // The MMM step also counts, which keeps the option on past the deliver step while that step is
    // current.
    val isMmmPhase = currentStep is TrackerStep.DeliveryMmmStep

    // Combine all conditions
    return isDelivery &&
            isFeatureEnabled &&
            hasDriverPhoneNumber &&
            (isDeliverPhase || isMmmPhase)
}

/**
 * Shows the driver phone only for an external delivery that has a provider, is dispatched for
 * delivery, has the third-party phone flag on, and is out the door or completed.
 */
fun showDriverPhoneNumber(
    state: TrackerState,
    orderTrackerDetails: OrderTrackerDetails?
): Boolean {
    // With null tracker details the let block does not run, and its null result goes through
    // isTrue(). The status test uses state.orderStatus directly, without getOrderStatus, so the
    // OCP fallback does not apply here.
    return orderTrackerDetails?.let { orderDetails ->
        orderDetails.isExternalDelivery.isTrue() &&
                orderDetails.externalDeliveryProvider != null &&
                state.dispatchType.isDelivery() &&
                (state.thirdPartyPhoneNumber.isTrue()) &&
                (
                        state.orderStatus == OrderStatus.OUT_THE_DOOR ||
                                state.orderStatus?.isCompleted().isTrue()
                        )
    }.isTrue()
}

/**
 * Preview of a carside carryout order at ROUTING_STATION in the golden theme, with one survey
 * entry and a fixed fallbackLocation.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun TrackerOrderComponentCarsideV2PreviewGolden() {
    // Strings are set before composing so the tracker reads the seeded CMS values.
    setupStrings()
    // One status value feeds both state.orderStatus and the tracker details, so the card, pill and
    // store tray all show the same step.
    val orderStatus = OrderStatus.ROUTING_STATION
    TrackOrderComponentV2(
        state = TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
            orderTrackerDetails = OrderTrackerDetails(
                PREVIEW_EMPTY_VALUE,
                serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
                actionTrack = PREVIEW_ACTION_TRACK,
                minorStatusMessage = PREVIEW_MINOR_STATUS_MESSAGE,
                driverPhoneNumber = PREVIEW_DRIVER_ID,
                driverName = PREVIEW_DRIVER_NAME,
                stopNumber = PREVIEW_STOP_NUMBER,
                orderStatus = orderStatus,
                lowerEstimatedWaitTime = PREVIEW_ESTIMATED_WAIT_MESSAGE,
                majorStatusMessage = PREVIEW_MAJOR_STATUS_MESSAGE,
                pollingIntervalMilliseconds = PREVIEW_POLLING_INTERVAL,
                dispatchType = DispatchType.CARRYOUT,
            ),
            storePhone = PREVIEW_STORE_PHONE,
            notifyStoreAction = NotifyStoreAction.DUC_CUSTOMER_ARRIVED,
            orderStatus = orderStatus,
            shouldShowMapOverlay = true,
            storeAddress = PREVIEW_STORE_ADDRESS,
            surveyInfo = listOf(
                SurveyInfo(
                    surveyId = PREVIEW_EMPTY_VALUE,
                    surveyUrl = PREVIEW_EMPTY_VALUE,
                    displayTrigger = PREVIEW_EMPTY_VALUE,
                    startDate = PREVIEW_EMPTY_VALUE,
                    endDate = PREVIEW_EMPTY_VALUE,
                    tileTitle = PREVIEW_SURVEY_CTA_TEXT,
                    ctaText = PREVIEW_SURVEY_TILE_TITLE
                )
            ),
            fallbackLocation = LatLng(latitude = 39.3789675, longitude = -100.3113087)
        ),
        action = TrackerActionState(),
        themeOption = TrackerThemeOptions.GOLDEN,
        orderInformation = previewOrderInformation
    )
}

/**
 * Same carside carryout order at ROUTING_STATION as the golden preview, but in the default theme,
 * since themeOption is left at its default.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun TrackerOrderComponentCarsideV2Preview() {
    // Called first again, because each preview composes on its own.
    setupStrings()
    // ROUTING_STATION sets both status fields, matching the golden carside preview.
    val orderStatus = OrderStatus.ROUTING_STATION
    TrackOrderComponentV2(
        state = TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
            orderTrackerDetails = OrderTrackerDetails(
                PREVIEW_EMPTY_VALUE,
                serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
                actionTrack = PREVIEW_ACTION_TRACK,
                minorStatusMessage = PREVIEW_MINOR_STATUS_MESSAGE,
                driverPhoneNumber = PREVIEW_DRIVER_ID,
                driverName = PREVIEW_DRIVER_NAME,
                stopNumber = PREVIEW_STOP_NUMBER,
                orderStatus = orderStatus,
                lowerEstimatedWaitTime = PREVIEW_ESTIMATED_WAIT_MESSAGE,
                majorStatusMessage = PREVIEW_MAJOR_STATUS_MESSAGE,
                pollingIntervalMilliseconds = PREVIEW_POLLING_INTERVAL,
                dispatchType = DispatchType.CARRYOUT,
            ),
            storePhone = PREVIEW_STORE_PHONE,
            notifyStoreAction = NotifyStoreAction.DUC_CUSTOMER_ARRIVED,
            orderStatus = orderStatus,
            shouldShowMapOverlay = true,
            storeAddress = PREVIEW_STORE_ADDRESS,
            surveyInfo = listOf(
                SurveyInfo(
                    surveyId = PREVIEW_EMPTY_VALUE,
                    surveyUrl = PREVIEW_EMPTY_VALUE,
                    displayTrigger = PREVIEW_EMPTY_VALUE,
                    startDate = PREVIEW_EMPTY_VALUE,
                    endDate = PREVIEW_EMPTY_VALUE,
                    tileTitle = PREVIEW_SURVEY_CTA_TEXT,
                    ctaText = PREVIEW_SURVEY_TILE_TITLE
                )
            ),
            fallbackLocation = LatLng(latitude = 39.3789675, longitude = -100.3113087)
        ),
        action = TrackerActionState(),
        orderInformation = previewOrderInformation
    )
}

/**
 * Delivery order at OUT_THE_DOOR in the golden theme. isTextDriverActive returns true here, while
 * the DIG tile stays hidden because the details' dispatch type is CARRYOUT.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun TrackerOrderComponentV2DeliveryPreviewGolden() {
    // Seeds the CMS strings before this preview composes.
    setupStrings()
    // OUT_THE_DOOR is one of the two statuses isTextDriverActive accepts.
    val orderStatus = OrderStatus.OUT_THE_DOOR
    TrackOrderComponentV2(
        state = TrackerState(
            dispatchType = DispatchType.DELIVERY,
            serviceMethodType = ServiceMethodType.HAND_DELIVER,
            orderTrackerDetails = OrderTrackerDetails(
                PREVIEW_EMPTY_VALUE,
                serviceMethodType = ServiceMethodType.PICKUP_WINDOW,
                actionTrack = PREVIEW_ACTION_TRACK,
                minorStatusMessage = PREVIEW_MINOR_STATUS_MESSAGE,
                driverPhoneNumber = PREVIEW_DRIVER_ID,
                driverName = PREVIEW_DRIVER_NAME,
                stopNumber = PREVIEW_STOP_NUMBER,
                orderStatus = orderStatus,
                lowerEstimatedWaitTime = PREVIEW_ESTIMATED_WAIT_MESSAGE,
                majorStatusMessage = PREVIEW_MAJOR_STATUS_MESSAGE,
                pollingIntervalMilliseconds = PREVIEW_POLLING_INTERVAL,
                dispatchType = DispatchType.CARRYOUT,
            ),
            storePhone = PREVIEW_STORE_PHONE,
            orderStatus = orderStatus,
            shouldShowMapOverlay = true,
            storeAddress = PREVIEW_STORE_ADDRESS,
            surveyInfo = listOf(
                SurveyInfo(
                    surveyId = PREVIEW_EMPTY_VALUE,
                    surveyUrl = PREVIEW_EMPTY_VALUE,
                    displayTrigger = PREVIEW_EMPTY_VALUE,
                    startDate = PREVIEW_EMPTY_VALUE,
                    endDate = PREVIEW_EMPTY_VALUE,
                    tileTitle = PREVIEW_SURVEY_CTA_TEXT,
                    ctaText = PREVIEW_SURVEY_TILE_TITLE
                )
            ),
            fallbackLocation = LatLng(latitude = 39.3789675, longitude = -100.3113087)
        ),
        action = TrackerActionState(),
        themeOption = TrackerThemeOptions.GOLDEN,
        orderInformation = previewOrderInformation
    )
}

/**
 * Same delivery order at OUT_THE_DOOR in the default theme.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun TrackerOrderComponentV2DeliveryPreview() {
    // Seeds the CMS strings before this preview composes.
    setupStrings()
    // The same status as the golden delivery preview keeps the two renderings comparable.
    val orderStatus = OrderStatus.OUT_THE_DOOR
    TrackOrderComponentV2(
        state = TrackerState(
            dispatchType = DispatchType.DELIVERY,
            serviceMethodType = ServiceMethodType.HAND_DELIVER,
            orderTrackerDetails = OrderTrackerDetails(
                PREVIEW_EMPTY_VALUE,
                serviceMethodType = ServiceMethodType.PICKUP_WINDOW,
                actionTrack = PREVIEW_ACTION_TRACK,
                minorStatusMessage = PREVIEW_MINOR_STATUS_MESSAGE,
                driverPhoneNumber = PREVIEW_DRIVER_ID,
                driverName = PREVIEW_DRIVER_NAME,
                stopNumber = PREVIEW_STOP_NUMBER,
                orderStatus = orderStatus,
                lowerEstimatedWaitTime = PREVIEW_ESTIMATED_WAIT_MESSAGE,
                majorStatusMessage = PREVIEW_MAJOR_STATUS_MESSAGE,
                pollingIntervalMilliseconds = PREVIEW_POLLING_INTERVAL,
                dispatchType = DispatchType.CARRYOUT,
            ),
            storePhone = PREVIEW_STORE_PHONE,
            orderStatus = orderStatus,
            shouldShowMapOverlay = true,
            storeAddress = PREVIEW_STORE_ADDRESS,
            surveyInfo = listOf(
                SurveyInfo(
                    surveyId = PREVIEW_EMPTY_VALUE,
                    surveyUrl = PREVIEW_EMPTY_VALUE,
                    displayTrigger = PREVIEW_EMPTY_VALUE,
                    startDate = PREVIEW_EMPTY_VALUE,
                    endDate = PREVIEW_EMPTY_VALUE,
                    tileTitle = PREVIEW_SURVEY_CTA_TEXT,
                    ctaText = PREVIEW_SURVEY_TILE_TITLE
                )
            ),
            fallbackLocation = LatLng(latitude = 39.3789675, longitude = -100.3113087)
        ),
        action = TrackerActionState(),
        orderInformation = previewOrderInformation
    )
}

/**
 * Hand-deliver carryout order at ROUTING_STATION in the golden theme; it differs from the carside
 * golden preview only in the service method type and the lack of a notifyStoreAction.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun TrackerOrderComponentV2PreviewGolden() {
    // Seeds the CMS strings before this preview composes.
    setupStrings()
    // ROUTING_STATION is used here as in the carside previews.
    val orderStatus = OrderStatus.ROUTING_STATION
    TrackOrderComponentV2(
        state = TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            serviceMethodType = ServiceMethodType.HAND_DELIVER,
            orderTrackerDetails = OrderTrackerDetails(
                PREVIEW_EMPTY_VALUE,
                serviceMethodType = ServiceMethodType.PICKUP_WINDOW,
                actionTrack = PREVIEW_ACTION_TRACK,
                minorStatusMessage = PREVIEW_MINOR_STATUS_MESSAGE,
                driverPhoneNumber = PREVIEW_DRIVER_ID,
                driverName = PREVIEW_DRIVER_NAME,
                stopNumber = PREVIEW_STOP_NUMBER,
                orderStatus = orderStatus,
                lowerEstimatedWaitTime = PREVIEW_ESTIMATED_WAIT_MESSAGE,
                majorStatusMessage = PREVIEW_MAJOR_STATUS_MESSAGE,
                pollingIntervalMilliseconds = PREVIEW_POLLING_INTERVAL,
                dispatchType = DispatchType.CARRYOUT,
            ),
            storePhone = PREVIEW_STORE_PHONE,
            orderStatus = orderStatus,
            shouldShowMapOverlay = true,
            storeAddress = PREVIEW_STORE_ADDRESS,
            surveyInfo = listOf(
                SurveyInfo(
                    surveyId = PREVIEW_EMPTY_VALUE,
                    surveyUrl = PREVIEW_EMPTY_VALUE,
                    displayTrigger = PREVIEW_EMPTY_VALUE,
                    startDate = PREVIEW_EMPTY_VALUE,
                    endDate = PREVIEW_EMPTY_VALUE,
                    tileTitle = PREVIEW_SURVEY_CTA_TEXT,
                    ctaText = PREVIEW_SURVEY_TILE_TITLE
                )
            ),
            fallbackLocation = LatLng(latitude = 39.3789675, longitude = -100.3113087)
        ),
        action = TrackerActionState(),
        themeOption = TrackerThemeOptions.GOLDEN,
        orderInformation = previewOrderInformation
    )
}

/**
 * Same hand-deliver carryout order at ROUTING_STATION in the default theme.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun TrackerOrderComponentV2Preview() {
    // Seeds the CMS strings before this preview composes.
    setupStrings()
    // The status matches the golden hand-deliver preview.
    val orderStatus = OrderStatus.ROUTING_STATION
    TrackOrderComponentV2(
        state = TrackerState(
            dispatchType = DispatchType.CARRYOUT,
            serviceMethodType = ServiceMethodType.HAND_DELIVER,
            orderTrackerDetails = OrderTrackerDetails(
                PREVIEW_EMPTY_VALUE,
                serviceMethodType = ServiceMethodType.PICKUP_WINDOW,
                actionTrack = PREVIEW_ACTION_TRACK,
                minorStatusMessage = PREVIEW_MINOR_STATUS_MESSAGE,
                driverPhoneNumber = PREVIEW_DRIVER_ID,
                driverName = PREVIEW_DRIVER_NAME,
                stopNumber = PREVIEW_STOP_NUMBER,
                orderStatus = orderStatus,
                lowerEstimatedWaitTime = PREVIEW_ESTIMATED_WAIT_MESSAGE,
                majorStatusMessage = PREVIEW_MAJOR_STATUS_MESSAGE,
                pollingIntervalMilliseconds = PREVIEW_POLLING_INTERVAL,
                dispatchType = DispatchType.CARRYOUT,
            ),
            storePhone = PREVIEW_STORE_PHONE,
            orderStatus = orderStatus,
            shouldShowMapOverlay = true,
            storeAddress = PREVIEW_STORE_ADDRESS,
            surveyInfo = listOf(
                SurveyInfo(
                    surveyId = PREVIEW_EMPTY_VALUE,
                    surveyUrl = PREVIEW_EMPTY_VALUE,
                    displayTrigger = PREVIEW_EMPTY_VALUE,
                    startDate = PREVIEW_EMPTY_VALUE,
                    endDate = PREVIEW_EMPTY_VALUE,
                    tileTitle = PREVIEW_SURVEY_CTA_TEXT,
                    ctaText = PREVIEW_SURVEY_TILE_TITLE
                )
            ),
            fallbackLocation = LatLng(latitude = 39.3789675, longitude = -100.3113087)
        ),
        action = TrackerActionState(),
        orderInformation = previewOrderInformation
    )
}

/**
 * Every preview passes this object as orderInformation; it is filled from the preview constants
 * below, some of which are reused across unrelated fields.
 */
private val previewOrderInformation = OrderInformation(
    orderId = PREVIEW_ORDER_ID,
    storeOrderId = PREVIEW_ORDER_ID,
    trackerDisplayCopy = TrackerDisplayCopyModel(
        majorStatusMessage = PREVIEW_MAJOR_STATUS_MESSAGE,
        minorStatusMessage = PREVIEW_MINOR_STATUS_MESSAGE,
    ),
    lowerEstimatedTime = PREVIEW_ORDER_ID,
    paymentType = PaymentType.PAYPAL,
    deliveryAddress = PREVIEW_STORE_ADDRESS,
    firstName = PREVIEW_DRIVER_NAME,
    phoneNumber = PREVIEW_STORE_PHONE,
    autoClaimedOffer = AutoClaimedOffer(
        cot = false,
        cotPromoCode = PREVIEW_EMPTY_VALUE,
    ),
)

/**
 * Fills every preview field that needs a string but no visible text, such as the survey dates and
 * the promo code.
 */
private const val PREVIEW_EMPTY_VALUE = ""
private const val PREVIEW_ACTION_TRACK = "actionTrack"
private const val PREVIEW_MINOR_STATUS_MESSAGE = "minorStatusMessage"
private const val PREVIEW_MAJOR_STATUS_MESSAGE = "Your order was placed at 5:27 PM"
private const val PREVIEW_ESTIMATED_WAIT_MESSAGE = "Current estimated pickup time 30-40 mins"
private const val PREVIEW_DRIVER_ID = "driverId"
private const val PREVIEW_DRIVER_NAME = "driverName"
private const val PREVIEW_ORDER_ID = "orderId"
/**
 * Converted with toLong, this gives the updates tray a polling interval of 0L in every preview.
 */
private const val PREVIEW_POLLING_INTERVAL = 0
/**
 * The stop number is passed into the tracker details of each preview.
 */
private const val PREVIEW_STOP_NUMBER = 1
private const val PREVIEW_STORE_ADDRESS = "100 Sample Street, Anytown 00000"
private const val PREVIEW_STORE_PHONE = "(555) 555-5555"
/**
 * The name says CTA, but each preview passes this constant as tileTitle, and the constant named
 * SURVEY_TILE_TITLE as ctaText.
 */
private const val PREVIEW_SURVEY_CTA_TEXT = "tell us how we did"
private const val PREVIEW_SURVEY_TILE_TITLE =
    "we would love to hear about your experience, from ordering to first bite!"

/*
 * Compose screens that host the order-tracker flow, where each TrackerView entry point hands its
 * nested nav controller to the caller, asks TrackerViewModel which tracker route to open first,
 * and navigates there once the view model reports that route through a callback. Both entry points
 * then draw TrackerContentView, which collects the view model's uiState and shows nested
 * navigation inside a TrackerPill only after a start destination is set, along with a terms-of-use
 * sheet, a payment message and two error toasts. The view model owns the state; these views only
 * read it and pass dismiss and close actions back.
 */
package com.bralenor.domsettings.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.defaultErrorMessage
import com.bralenor.domcommons.domain.state.ExternalTrackerDetails
import com.bralenor.domcommons.presentation.rememberAutoTaggingNavController
import com.bralenor.dompiecraftdsm.components.blockingview.BlockingView
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.TrackerPill
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domsettings.navigation.TrackerNavigation
import com.bralenor.domsettings.navigation.TrackerRoutes
import com.bralenor.domsettings.presentation.viewModel.TrackerViewModel

/**
 * Test tags attached to the payment message and the scrollable content column.
 */
const val TRACKER_PAYMENT_DETAILS_TAG = "TrackerPaymentDetails"
const val TRACKER_VIEW_TAG = "TrackerViewTag"

@Composable
fun TrackerView(
    viewModel: TrackerViewModel,
    setChildNavController: (NavHostController) -> Unit,
    trackerNavController: NavHostController = rememberAutoTaggingNavController(),
    onCloseTrackingFlow: () -> Unit,
) {
    // Keyed on Unit so the controller handoff and the tracker lookup run once when this composable
    // enters composition, not on each recomposition; setChildNavController runs first so the
    // caller holds the controller before any navigation.
    LaunchedEffect(key1 = Unit, block = {
        setChildNavController(trackerNavController)
        viewModel.checkCustomerTrackers { trackerNavRoute ->
            trackerNavController.navigate(trackerNavRoute.route)
        }
    })
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) {
        TrackerContentView(it, viewModel, trackerNavController, onCloseTrackingFlow)
    }
}

@Composable
fun TrackerView(
    viewModel: TrackerViewModel,
    setChildNavController: (NavHostController) -> Unit,
    trackerNavController: NavHostController = rememberAutoTaggingNavController(),
    externalTrackerDetails: ExternalTrackerDetails,
    onCloseTrackingFlow: () -> Unit,
) {
    // The same one-time effect as above, but the type of the external details decides which
    // view-model call chooses the first route.
    LaunchedEffect(key1 = Unit, block = {
        setChildNavController(trackerNavController)
        // Pick the first tracker screen from the kind of external request
        when (externalTrackerDetails) {
            is ExternalTrackerDetails.TrackerMultipleOrders -> {
                viewModel.searchOrders(externalTrackerDetails) { trackerNavRoute ->
                    trackerNavController.navigate(trackerNavRoute.route)
                }
            }
            is ExternalTrackerDetails.TrackerSingleOrder -> {
                viewModel.fetchTrackerDetails(externalTrackerDetails) { trackerNavRoute ->
                    trackerNavController.navigate(trackerNavRoute.route)
                }
            }
            else -> {
                // Any details that are neither a multiple- nor a single-order request skip the
                // view model and open the search-orders route directly.
                trackerNavController.navigate(TrackerRoutes.SearchOrders.route)
            }
        }
    })
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) {
        TrackerContentView(it, viewModel, trackerNavController, onCloseTrackingFlow)
    }
}

@Composable
private fun PaymentMessage() {
    Text(
        text = stringResource(R.string.payment_details_message),
        modifier = Modifier
            .padding(vertical = DomSize.regular)
            .testTag(TRACKER_PAYMENT_DETAILS_TAG),
        color = DomColor.textSecondary,
        textAlign = TextAlign.Left,
        style = DomTextStyle.bodyBody2
    )
}
@Composable
private fun TrackerContentView(
    paddingValues: PaddingValues,
    model: TrackerViewModel,
    trackerNavController: NavHostController,
    onCloseTrackingFlow: () -> Unit
) {
    // collectAsState recomposes this view on every new uiState; startDestination is read once into
    // a local so the visibility check and the let below see the same value.
    val uiState by model.uiState.collectAsState()
    val startDestination = uiState.startDestination
    BlockingView(uiState.blockView)
    Box(
        modifier = Modifier
            .background(DomColor.backgroundPrimary, RectangleShape)
            .padding(paddingValues)
            .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(DomSize.medium)
                .testTag(TRACKER_VIEW_TAG),
        ) {
            // The pill, nested navigation and terms sheet appear, animated, only once the view
            // model sets a start destination; before that, only the payment message is drawn.
            AnimatedVisibility(startDestination != null) {
                startDestination?.let { destination ->
                    TrackerPill(
                        DispatchType.safeValueOf(uiState.orderTrackerDetails?.dispatchType?.name),
                        uiState.orderTrackerDetails?.currentEstimatedWaitMinutesMessage,
                        OrderStatus.valueOfOrNull(uiState.orderTrackerDetails?.orderStatus?.name)
                    ) {
                        // The nested graph starts at destination and uses the same controller that
                        // the launch effect navigates with.
                        TrackerNavigation(
                            model,
                            destination,
                            trackerNavController,
                            onCloseTrackingFlow
                        )
                    }
                }
                // Nested inside the start-destination block, so the sheet stays hidden while
                // startDestination is null, even if showTermsOfUse is true.
                AnimatedVisibility(
                    visible = uiState.showTermsOfUse,
                    modifier = Modifier.testTag("TrackerErrorToastTag")
                ) {
                    // orEmpty turns missing terms text into an empty string; closing the sheet
                    // tells the view model to clear showTermsOfUse.
                    TermsOfUseBottomSheetComponent(uiState.termsOfUse.orEmpty(),
                        { model.closeTermsOfUse() })
                }
            }
            // Outside the animated block, so this message shows in every state.
            PaymentMessage()
        }
        // Both toasts follow the Column inside the Box, so they draw above the scrolling content;
        // each dismiss callback asks the view model to clear its own flag.
        ErrorToast(
            defaultErrorMessage(uiState.storeInfo?.phone),
            uiState.showErrorToast, true
        ) {
            model.dismissSearchErrorToast()
        }
        ErrorToast(
            stringResource(com.bralenor.domsettings.R.string.tracker_we_are_sorry_an_error_has_occurred),
            uiState.showTermsOfUseErrorToast, true
        ) {
            model.dismissTermsOfUseErrorToast()
        }
    }
}

/*
 * Hosts the order-tracking flow as a nested navigation graph with three routes: a contact-info
 * search, an order list and a single order's tracker page. TrackerNavigation hands its controller
 * to the caller, starts the customer-tracker check and turns each back stack change into top bar
 * data. It then delegates to TrackerNavigationContent, which shows the graph once the view model
 * supplies a start destination. Moves between pages come from view model state: a non-null
 * nextRoute is navigated to and then cleared through cleanRoute. Each route wires back handling
 * twice, through the host's onNavigateBack hook and the system back press, and both are ignored
 * while blockView is set.
 */
package com.bralenor.domtracker.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.state.ExternalTrackerDetails
import com.bralenor.domcommons.extensions.defaultErrorMessage
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import com.bralenor.dompiecraftdsm.components.BackPressHandler as DomBackPressHandler
import com.bralenor.dompiecraftdsm.components.blockingview.BlockingView
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.presentation.action.TrackSearchOrderActions
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponent
import com.bralenor.domtracker.presentation.listOrders.ListOrdersActions
import com.bralenor.domtracker.presentation.listOrders.ListOrdersComponent
import com.bralenor.domtracker.presentation.listOrders.ListOrdersState
import com.bralenor.domtracker.presentation.state.TrackSearchOrderState
import com.bralenor.domtracker.presentation.view.TrackerBottomSheetAppearance
import com.bralenor.domtracker.presentation.view.TrackerViewPage
import com.bralenor.domtracker.presentation.view.TrackerViewPageState
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel

/**
 * Test tag on the root column of TrackerNavigationLoading; it is internal, so code in this module
 * can refer to it.
 */
internal const val TRACKER_NAVIGATION_SHIMMER_TAG = "trackerNavigationShimmerTag"
/**
 * Height of the larger shimmer block in the loading placeholder.
 */
private val TRACKER_NAVIGATION_SHIMMER_CARD_HEIGHT = 200.dp
/**
 * Height of the thin shimmer strip below the card block.
 */
private val TRACKER_NAVIGATION_SHIMMER_TEXT_HEIGHT = 40.dp

/**
 * The caller gets navController through setChildNavController on the first composition.
 * onNavigateBack receives the back action as a function instead of running it, and
 * updateTopBarData receives a new FullScreenDataState on every back stack change.
 */
@Composable
fun TrackerNavigation(
    viewModel: TrackerViewModel,
    trackerPageViewModel: TrackerPageViewModel,
    termsOfUseViewModel: TermsOfUseViewModel,
    setChildNavController: (NavHostController) -> Unit,
    navController: NavHostController = rememberAutoTaggingNavController(),
    externalTrackerDetails: ExternalTrackerDetails? = null,
    onCloseTrackingFlow: () -> Unit,
    onNavigateBack: (() -> Unit) -> Unit = {},
    updateTopBarData: (FullScreenDataState) -> Unit = {},
    fullScreenDelegate: FullScreenDelegate,
) {
    // Built again on every recomposition from the current context; it maps a route string to the
    // top bar's title, back text and button visibility.
    val bottomSheetAppearance = TrackerBottomSheetAppearance(LocalContext.current)

    // Keyed on Unit, so this runs once while the composable stays in composition. The controller
    // is handed up before the tracker check starts. When external details are given, the stored
    // start destination is cleared before the check runs with those details.
    LaunchedEffect(Unit) {
        setChildNavController(navController)
        if (externalTrackerDetails != null) {
            viewModel.cleanStartDestination()
            viewModel.checkCustomerTrackers(externalTrackerDetails)
        } else viewModel.checkCustomerTrackers()
    }

    // Keeps the top bar in sync with the current destination
    LaunchedEffect(navController) {
        // collect suspends for as long as the effect lives. The route can be null, and it is
        // passed unchanged to every appearance lookup.
        navController.currentBackStackEntryFlow.collect {
            val route = it.destination.route
            updateTopBarData(
                FullScreenDataState(
                    bottomSheetAppearance.getTitleForRoute(route),
                    null,
                    showBack = bottomSheetAppearance.showBackButtonForRoute(route),
                    showClose = bottomSheetAppearance.showCloseButtonForRoute(route),
                    headerColor = DomColor.regularSecondaryBackground,
                    contentColor = DomColor.backgroundPrimary,
                    backText = bottomSheetAppearance.getBackTextForRoute(route)
                )
            )
        }
    }

    TrackerNavigationContent(
        viewModel = viewModel,
        trackerPageViewModel = trackerPageViewModel,
        termsOfUseViewModel = termsOfUseViewModel,
        navController = navController,
        onCloseTrackingFlow = onCloseTrackingFlow,
        onNavigateBack = onNavigateBack,
        fullScreenDelegate = fullScreenDelegate
    )
}

/**
 * Collects three view model state flows, so any emission on them recomposes the graph, the
 * preloading layer and the error toast.
 */
@Composable
private fun TrackerNavigationContent(
    viewModel: TrackerViewModel,
    trackerPageViewModel: TrackerPageViewModel,
    termsOfUseViewModel: TermsOfUseViewModel,
    navController: NavHostController,
    onCloseTrackingFlow: () -> Unit,
    onNavigateBack: (() -> Unit) -> Unit = {},
    fullScreenDelegate: FullScreenDelegate,
) {
    val uiState by viewModel.uiState.collectAsState()
    val trackerViewPageState by trackerPageViewModel.uiState.collectAsState()
    val contactInfoFormState by viewModel.contactInfoFormState.collectAsState()

    // While this is null, AnimatedVisibility keeps the NavHost out of composition, so no route is
    // shown.
    val startDestination = uiState.startDestination
    val nextRoute = uiState.nextRoute

    // Keyed on nextRoute, so it runs again only when that value changes. cleanRoute is called
    // right after each navigate.
    LaunchedEffect(nextRoute) {
        uiState.nextRoute?.let {
            navController.navigate(it.route)
            viewModel.cleanRoute()
        }
    }
    // Called in the composition body, not in an effect, so it runs on every recomposition of this
    // function.
    trackerPageViewModel.updateRedesignFeatureFlags()

    // The same blockView flag also suppresses both back paths on every route below.
    BlockingView(uiState.blockView)

    AnimatedVisibility(startDestination != null, enter = fadeIn(), exit = fadeOut()) {
        startDestination?.let { destination ->
            NavHost(
                navController = navController,
                startDestination = destination.route,
            ) {
                composable(TrackerRoutes.SearchOrders.route) {
                    // On the search page both back paths close the whole flow, whatever is on the
                    // back stack.
                    BackIfNotBlocked(uiState.blockView, onNavigateBack) { onCloseTrackingFlow() }
                    BackPressHandler(uiState.blockView) { onCloseTrackingFlow() }
                    // Runs once each time this destination enters composition, before the user
                    // edits the form.
                    LaunchedEffect(Unit) {
                        viewModel.setupContactInfoValidations()
                    }
                    // The state-change callback ignores its second argument. Async validation is
                    // triggered with DpzConstants.NO_DELAY.
                    TrackSearchOrderComponent(
                        termsOfUseViewModel,
                        TrackSearchOrderState(
                            uiState.showEmptyResultToast,
                            uiState.isSearching,
                            uiState.showTermsOfUse,
                            contactInfoFormState
                        ),
                        TrackSearchOrderActions(
                            { newState, _ -> viewModel.onContactInfoStateChanged(newState) },
                            { validationType ->
                                viewModel.triggerContactInfoAsyncValidation(validationType, DpzConstants.NO_DELAY)
                            },
                            { viewModel.showTermsOfUse() },
                            { viewModel.searchOrders() },
                            { viewModel.closeTermsOfUse() },
                        )
                    )
                }

                composable(TrackerRoutes.OrderList.route) {
                    // uiState is read when back is pressed, so popBackOrLeave sees the current
                    // start destination rather than the one from this composition.
                    val onBack: () -> Unit = {
                        navController.popBackOrLeave(uiState.startDestination, onCloseTrackingFlow)
                    }
                    BackIfNotBlocked(uiState.blockView, onNavigateBack) { onBack() }
                    BackPressHandler(uiState.blockView) { onBack() }
                    ListOrdersComponent(
                        ListOrdersState(uiState.orderTrackerInfoList),
                        ListOrdersActions(
                            {
                                // The view model is reset first, then the stack is rebuilt with
                                // the search page on top.
                                viewModel.newSearch()
                                navController.navigateToSearchAndCleanStack()
                            },
                            { order, label ->
                                viewModel.fetchTrackerDetails(order)
                                viewModel.trackButtonClick(label)
                            },
                        )
                    )
                }

                composable(TrackerRoutes.TrackerOrder.route) {
                    val onBack: () -> Unit = {
                        navController.popBackOrLeave(uiState.startDestination, onCloseTrackingFlow)
                    }
                    BackIfNotBlocked(uiState.blockView, onNavigateBack) { onBack() }
                    BackPressHandler(uiState.blockView) { onBack() }
                    // With no selected order, the store and order ids and actionTrack become empty
                    // strings. With no tracker details, the service method falls back to IN_STORE
                    // and the dispatch type to CARRYOUT. The phone number passes through
                    // digitsOnly before it is used.
                    TrackerViewPage(
                        TrackerViewPageState(
                            null,
                            uiState.selectedOrderTrackerInfo?.storeId.orEmpty(),
                            storeOrderId = uiState.selectedOrderTrackerInfo?.storeOrderId.orEmpty(),
                            actionTrack = uiState.selectedOrderTrackerInfo?.actionTrack.orEmpty(),
                            phoneNumber = contactInfoFormState.phoneNumber.digitsOnly(),
                            phoneExtension = contactInfoFormState.phoneExtension,
                            serviceMethodType = uiState.orderTrackerDetails?.serviceMethodType
                                ?: ServiceMethodType.IN_STORE,
                            dispatchType = uiState.orderTrackerDetails?.dispatchType
                                ?: DispatchType.CARRYOUT,
                            orderTrackerDetails = uiState.orderTrackerDetails,
                        ),
                        trackerPageViewModel,
                        null,
                        fullScreenDelegate
                    )
                }
            }
        }
    }

    // Preloading view should be over the content, but below TopBar
    AnimatedVisibility(uiState.showPreloadingState, enter = fadeIn(), exit = fadeOut()) {
        // Declared after the graph in the same parent, so it draws over the graph while
        // showPreloadingState is true.
        TrackerNavigationLoading()
    }

    // The store phone can be null and is passed to defaultErrorMessage as is. Dismissing the toast
    // goes through dismissSearchErrorToast.
    ErrorToast(
        defaultErrorMessage(uiState.storeInfo?.phone),
        uiState.showErrorToast,
        true
    ) { viewModel.dismissSearchErrorToast() }
}

/**
 * The back handler stays registered while blocked; only the call to onBack is skipped.
 */
@Composable
private fun BackPressHandler(
    blocked: Boolean,
    onBack: () -> Unit,
) {
    DomBackPressHandler {
        if (!blocked) {
            onBack()
        }
    }
}

// Hands the back action over to onNavigateBack while navigation is not blocked
@Composable
private fun BackIfNotBlocked(
    blocked: Boolean,
    onNavigateBack: (() -> Unit) -> Unit,
    onBack: () -> Unit,
) {
    // While blocked, nothing is passed to onNavigateBack in that composition. While unblocked, the
    // hand-over repeats on every recomposition.
    if (!blocked) {
        onNavigateBack { onBack() }
    }
}

/**
 * For example, a flow that started on OrderList, with OrderList as the only entry, closes the
 * flow. A TrackerOrder page on top of OrderList is popped back to the list instead.
 */
private fun NavHostController.popBackOrLeave(
    startDestination: TrackerRoutes?,
    onCloseTrackingFlow: () -> Unit,
) {
    // At the start destination with nothing below it to pop back to, back closes the whole
    // tracking flow. A null current route and a null start destination also count as equal here
    // and close the flow when nothing is below.
    if (currentDestination?.route == startDestination?.route && previousBackStackEntry == null) {
        onCloseTrackingFlow()
        return
    }
    popBackStack()
}

// Opens the search page and clears the back stack up to the graph's start route
private fun NavHostController.navigateToSearchAndCleanStack() =
    navigate(TrackerRoutes.SearchOrders.route) {
        // The branch depends on the graph's start route. From [OrderList, TrackerOrder], OrderList
        // and everything above it are removed, leaving [SearchOrders]. From [SearchOrders,
        // OrderList], the old search entry and everything above it are removed, again leaving a
        // single SearchOrders entry.
        if (graph.startDestinationRoute == TrackerRoutes.OrderList.route) {
            popUpTo(TrackerRoutes.OrderList.route) { inclusive = true }
        } else {
            popUpTo(TrackerRoutes.SearchOrders.route) { inclusive = true }
        }
    }

@Composable
internal fun TrackerNavigationLoading() {
    // Opaque background at full size, so the content underneath is hidden while the placeholder
    // shows.
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .fillMaxSize()
            .padding(DomSize.medium)
            .testTag(TRACKER_NAVIGATION_SHIMMER_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TRACKER_NAVIGATION_SHIMMER_CARD_HEIGHT)
                .shimmer()
        )
        Box(
            modifier = Modifier
                .padding(top = DomSize.small)
                .fillMaxWidth()
                .height(TRACKER_NAVIGATION_SHIMMER_TEXT_HEIGHT)
                .shimmer()
        )
    }
}

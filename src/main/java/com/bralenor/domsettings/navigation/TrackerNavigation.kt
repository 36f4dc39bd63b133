/*
 * Builds the tracker flow in Compose and drives it from the view model's state. The entry
 * composable hands the nav controller to the parent and starts the customer tracker check once.
 * The content composable collects the UI state and the contact form state, and maps them onto a
 * NavHost with search, order list and order detail routes. The view model steers navigation by
 * publishing nextRoute, which is followed and then cleared. Each screen routes back presses both
 * to the parent's overridePopBack hook and to the system back handler, and both are ignored while
 * blockView is true.
 */
package com.bralenor.domsettings.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.bralenor.domcommons.common.defaultErrorMessage
import com.bralenor.domcommons.common.digitsOnly
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.state.ExternalTrackerDetails
import com.bralenor.domcommons.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.presentation.tracker.view.TrackerViewPage
import com.bralenor.domcommons.presentation.tracker.view.TrackerViewPageState
import com.bralenor.domcommons.presentation.tracker.viewModel.TrackerPageViewModel
import com.bralenor.domsettings.presentation.component.TrackSearchOrderActions
import com.bralenor.domsettings.presentation.component.TrackSearchOrderComponent
import com.bralenor.domsettings.presentation.component.TrackSearchOrderState
import com.bralenor.domsettings.presentation.component.listOrders.ListOrdersActions
import com.bralenor.domsettings.presentation.component.listOrders.ListOrdersComponent
import com.bralenor.domsettings.presentation.component.listOrders.ListOrdersState
import com.bralenor.domsettings.presentation.state.utils.PresentationUtils
import com.bralenor.domsettings.presentation.viewModel.TrackerViewModel
import com.bralenor.dompiecraftdsm.components.blockingview.BlockingView
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Main entry point for the Tracker navigation flow.
 *
 * This composable:
 * - Hands the navigation controller to the parent via [setChildNavController]
 * - Initializes the tracker flow by checking the customer trackers
 * - Displays preloading states and blocking views
 * - Shows error toasts
 *
 * @param viewModel The [TrackerViewModel] managing tracker state and operations
 * @param trackerPageViewModel The [TrackerPageViewModel] for order details display
 * @param setChildNavController Callback to pass the navigation controller to parent components
 * @param navController Navigation controller used by the tracker flow
 * @param externalTrackerDetails Optional external tracker details used when checking the customer trackers
 * @param onCloseTrackingFlow Callback when the tracking flow should be closed
 * @param overridePopBack Optional callback that receives the back action
 */
@Composable
fun TrackerNavigation(
    viewModel: TrackerViewModel,
    trackerPageViewModel: TrackerPageViewModel,
    setChildNavController: (NavHostController?) -> Unit,
    navController: NavHostController = rememberAutoTaggingNavController(),
    externalTrackerDetails: ExternalTrackerDetails? = null,
    onCloseTrackingFlow: () -> Unit,
    overridePopBack: ((()->Unit) -> Unit) = {},
) {
    // Keyed on Unit, so this runs once each time the composable enters composition, not on
    // recomposition. If it leaves and re-enters composition, the controller is handed up again and
    // the tracker check is repeated.
    LaunchedEffect(Unit) {
        setChildNavController(navController)
        when (externalTrackerDetails) {
            null -> viewModel.checkCustomerTrackers()
            else -> viewModel.checkCustomerTrackers(externalTrackerDetails)
        }
    }

    TrackerNavigationContent(
        viewModel = viewModel,
        trackerPageViewModel = trackerPageViewModel,
        navController = navController,
        onCloseTrackingFlow = onCloseTrackingFlow,
        overridePopBack = overridePopBack
    )
}

/**
 * The main content composable for the tracker navigation.
 *
 * Handles:
 * - State observation and recomposition
 * - Navigation host setup
 * - Preloading and blocking view overlays
 * - Error handling and toast display
 */
@Composable
private fun TrackerNavigationContent(
    viewModel: TrackerViewModel,
    trackerPageViewModel: TrackerPageViewModel,
    navController: NavHostController,
    onCloseTrackingFlow: () -> Unit,
    overridePopBack: ((()->Unit) -> Unit) = {}
) {
    // Collection pauses while the lifecycle is below STARTED. On resume, only the latest state is
    // rendered.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val contactInfoFormState by viewModel.contactInfoFormState.collectAsStateWithLifecycle()
    val startDestination = uiState.startDestination
    val context = LocalContext.current
    val nextRoute = uiState.nextRoute

    // Keyed on nextRoute, so the effect restarts whenever the view model publishes a route.
    // cleanRoute resets it to null, so publishing the same route later changes the key again and
    // navigates again. When the key turns null, the let body is skipped.
    LaunchedEffect(nextRoute) {
        uiState.nextRoute?.let {
            navController.navigate(it.route)
            viewModel.cleanRoute()
        }
    }

    // Blocking view
    BlockingView(uiState.blockView)

    // Screens
    AnimatedVisibility(
        visible = startDestination != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // During the fade-out exit the content stays composed after startDestination has become
        // null, so this let renders nothing instead of building a NavHost without a route.
        startDestination?.let { startRoute ->
            NavHost(
                navController = navController,
                startDestination = startRoute.route,
            ) {
                // On the search screen, back goes straight to onCloseTrackingFlow and never pops
                // the stack.
                composable(route = TrackerRoutes.SearchOrders.route) {
                    BackIfNotBlocked(
                        blocking = uiState.blockView,
                        overridePopBack = overridePopBack,
                        onBack = { onCloseTrackingFlow() }
                    )

                    BackPressHandler(
                        blocking = uiState.blockView,
                        onBack = onCloseTrackingFlow
                    )

                    // Runs once each time this destination is composed. It uses the Context read
                    // from LocalContext in the enclosing composable.
                    LaunchedEffect(Unit) {
                        viewModel.setupContactInfoValidations(
                            contactInfoValidations = PresentationUtils.contactInfoValidations(context = context)
                        )
                    }

                    // The actions are passed by position. The first ignores the second argument of
                    // the change callback, and async validation is always triggered with 0L as its
                    // second argument.
                    TrackSearchOrderComponent(
                        state = TrackSearchOrderState(
                            showEmptyResultToast = uiState.showEmptyResultToast,
                            isSearching = uiState.isSearching,
                            showTermsOfUseErrorToast = uiState.showTermsOfUseErrorToast,
                            showTermsOfUse = uiState.showTermsOfUse,
                            termsOfUse = uiState.termsOfUse,
                            contactInfoFormState = contactInfoFormState
                        ),
                        actions = TrackSearchOrderActions(
                            { newState, _ -> viewModel.onContactInfoStateChanged(newState) },
                            { validationType ->
                                viewModel.triggerContactInfoAsyncValidation(validationType, 0L)
                            },
                            { viewModel.loadTermsOfUse() },
                            { viewModel.searchOrders() },
                            { viewModel.dismissTermsOfUseErrorToast() },
                            { viewModel.closeTermsOfUse() }
                        )
                    )
                }
                composable(route = TrackerRoutes.OrderList.route) {
                    // uiState is a delegated state, so the lambda reads startDestination when back
                    // is pressed, not when the lambda was created.
                    val backAction = {
                        navController.popBackOrLeave(
                            startDestination = uiState.startDestination,
                            onCloseTrackingFlow = onCloseTrackingFlow
                        )
                    }

                    BackIfNotBlocked(
                        blocking = uiState.blockView,
                        overridePopBack = overridePopBack,
                        onBack = backAction
                    )

                    BackPressHandler(
                        blocking = uiState.blockView,
                        onBack = backAction
                    )

                    // newSearch runs on the view model before the stack is rewritten, so the
                    // search screen is recomposed from the reset state.
                    ListOrdersComponent(
                        state = ListOrdersState(
                            orderTrackerInfoList = uiState.orderTrackerInfoList
                        ),
                        actions = ListOrdersActions(
                            navigateBackToSearchAction = {
                                viewModel.newSearch()
                                navController.navigateToSearchAndCleanStack()
                            },
                            fetchTrackerDetailsAction = viewModel::fetchTrackerDetails
                        )
                    )
                }
                composable(route = TrackerRoutes.TrackerOrder.route) {
                    // Same back behaviour as the order list. For example, with stack
                    // [SearchOrders, OrderList, TrackerOrder], back returns to OrderList.
                    val backAction = {
                        navController.popBackOrLeave(
                            startDestination = uiState.startDestination,
                            onCloseTrackingFlow = onCloseTrackingFlow
                        )

                    }

                    BackIfNotBlocked(
                        blocking = uiState.blockView,
                        overridePopBack = overridePopBack,
                        onBack = backAction
                    )

                    BackPressHandler(
                        blocking = uiState.blockView,
                        onBack = backAction
                    )

                    val lifecycleOwner = LocalLifecycleOwner.current
                    // onDispose runs when this destination's content leaves composition, for
                    // example when it is popped, or when the lifecycle owner changes. The loaded
                    // tracker details therefore do not outlive the detail screen.
                    DisposableEffect(lifecycleOwner) {
                        onDispose {
                            viewModel.cleanTrackerDetails()
                        }
                    }

                    // Missing values fall back in two ways. Without a selected order, the order
                    // id, store number and bearer token are empty strings. Without tracker
                    // details, delivery is IN_STORE and dispatch is CARRYOUT. The phone number
                    // goes through digitsOnly, and the first and last positional arguments are
                    // null.
                    TrackerViewPage(
                        state = TrackerViewPageState(
                            null,
                            orderId = uiState.selectedOrderTrackerInfo?.storeOrderId
                                ?: "",
                            storeNumber = uiState.selectedOrderTrackerInfo?.storeId
                                ?: "",
                            phoneExtension = contactInfoFormState.phoneExtension,
                            phoneNumber = contactInfoFormState.phoneNumber.digitsOnly(),
                            bearerToken = uiState.selectedOrderTrackerInfo?.actionTrack ?: "",
                            deliveryType = uiState.orderTrackerDetails?.deliveryType
                                ?: DeliveryType.IN_STORE,
                            dispatchType = uiState.orderTrackerDetails?.dispatchType
                                ?: DispatchType.CARRYOUT,
                            valuesSyncedFromSearch = uiState.orderTrackerDetails,
                        ),
                        model = trackerPageViewModel,
                        null
                    )
                }
            }
        }
    }

    // Preloading view
    AnimatedVisibility(
        visible = uiState.showPreloadingState,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Visibility depends only on showPreloadingState, not on startDestination, so the shimmer
        // and the NavHost can be shown at the same time.
        TrackerNavigationLoading()
    }

    // A null storeInfo passes a null phone to defaultErrorMessage.
    val errorMessage = defaultErrorMessage(uiState.storeInfo?.phone)

    // Visibility comes from showErrorToast. Dismissing it calls the view model rather than hiding
    // it locally, so the toast stays until the state changes.
    ErrorToast(
        text = errorMessage,
        visible = uiState.showErrorToast,
        showAsCloseButton = true,
        onDismiss = { viewModel.dismissSearchErrorToast() }
    )
}

/**
 * Opens the search screen with one search entry left behind the popped entries. If OrderList is
 * the graph's start, stack [OrderList] becomes [SearchOrders]. Otherwise, stack [SearchOrders,
 * OrderList] pops up to and including the old search entry, and also becomes [SearchOrders] rather
 * than holding two search entries.
 */
private fun NavHostController.navigateToSearchAndCleanStack() {
    navigate(TrackerRoutes.SearchOrders.route) {
        // The stack is cleared up to the graph's start destination
        val startRoute = graph.startDestinationRoute
        val orderListRoute = TrackerRoutes.OrderList.route

        when {
            startRoute == orderListRoute -> popUpTo(orderListRoute) {
                inclusive = true
            }
            else -> popUpTo(TrackerRoutes.SearchOrders.route) {
                inclusive = true
            }
        }
    }
}

/**
 * For example, with OrderList as the start, stack [OrderList] matches the start with nothing
 * beneath it, so the flow closes. Stack [OrderList, TrackerOrder] on TrackerOrder does not match,
 * so one entry is popped.
 */
private fun NavHostController.popBackOrLeave(
    startDestination: TrackerRoutes?,
    onCloseTrackingFlow: () -> Unit
) {
    // Back from the graph's start destination with nothing beneath it closes the whole flow instead
    // of popping, because popping there would leave the NavHost empty. If both routes are null, they
    // compare equal and the flow closes when nothing is beneath.
    if (currentDestination?.route == startDestination?.route && previousBackStackEntry == null) {
        onCloseTrackingFlow()
    } else {
        // Removes only the top entry. The Boolean result of popBackStack is not used.
        popBackStack()
    }
}

/**
 * Displays a loading state with shimmer effects while content is being prepared.
 * Shows a shimmer card followed by a shimmer text line.
 */
@Composable
private fun TrackerNavigationLoading() {
    // The test tag lets UI tests find the loading state. The primary background fills the whole
    // screen behind the shimmer blocks.
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .fillMaxSize()
            .padding(DomSize.medium)
            .testTag(
                TRACKER_NAVIGATION_SHIMMER_TAG)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TRACKER_NAVIGATION_SHIMMER_CARD_HEIGHT.dp)
                .shimmer()
        )
        Box(
            modifier = Modifier
                .padding(top = DomSize.small)
                .fillMaxWidth()
                .height(TRACKER_NAVIGATION_SHIMMER_TEXT_HEIGHT.dp)
                .shimmer()
        )
    }
}

/**
 * Internal, so tests in the same module can look up the shimmer column.
 */
internal const val TRACKER_NAVIGATION_SHIMMER_TAG = "trackerNavigationShimmerTag"
/**
 * Plain floats in dp units, converted with .dp where they are used.
 */
private const val TRACKER_NAVIGATION_SHIMMER_CARD_HEIGHT = 200f
private const val TRACKER_NAVIGATION_SHIMMER_TEXT_HEIGHT = 40f

/**
 * Hands [onBack] to [overridePopBack] when the view is not blocked.
 *
 * @param blocking Whether the view is currently blocked
 * @param overridePopBack Callback that receives the back action
 * @param onBack Action to perform on a back press when not blocked
 */
@Composable
private fun BackIfNotBlocked(
    blocking: Boolean,
    overridePopBack: ((()->Unit) -> Unit),
    onBack: () -> Unit
) {
    // overridePopBack is called during composition, on every recomposition while the view is not
    // blocked. While blocked it is not called at all, so the parent keeps the action it last
    // received. The default overridePopBack ignores the action.
    if (!blocking) {
        overridePopBack {
            onBack()
        }
    }
}

/**
 * Handles system back presses, running [onBack] only when the view is not blocked.
 */
@Composable
private fun BackPressHandler(
    blocking: Boolean,
    onBack: () -> Unit
) {
    // The fully qualified name tells the library composable apart from this same-named private
    // wrapper. blocking is read inside the callback, so a press while blocked does nothing.
    com.bralenor.dompiecraftdsm.components.BackPressHandler(
        onBackPressed = { if (!blocking) onBack() }
    )
}

/*
 * Shows the active full-screen flow as a panel that slides up over the main bottom navigation,
 * driven by the state that FullScreenDelegate emits. Each change in that state's ordinal moves
 * fullScreenNavController to the new route, updates routeState and resets the header data until
 * the nav host pushes new values. The nav host hands back four things: each flow's child
 * NavController, which is stored in the delegate keyed by route, the header data, the blocking and
 * loading flags, and an optional back override. The header's back and dismiss actions, and the nav
 * host's finish callback, use these to pop the child stack, pop the full-screen stack, or dispatch
 * CloseFullScreenFlow.
 */
package com.bralenor.dommain.presentation.view.fullscreennavigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.common.dialoglistener.DialogListener
import com.bralenor.domcommons.common.dialoglistener.DialogListenerExternalActions
import com.bralenor.domcommons.common.dialoglistener.DialogListenerHandler
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenResponse
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.asCart
import com.bralenor.domcommons.presentation.fullscreen.asOrderSettingsToCart
import com.bralenor.domcommons.presentation.fullscreen.findFullScreenState
import com.bralenor.domcommons.presentation.fullscreen.isCartFlow
import com.bralenor.domcommons.presentation.fullscreen.isLoyaltyMyPerksGameFlow
import com.bralenor.domcommons.presentation.fullscreen.isOrderSettingsReturnToCartFlow
import com.bralenor.dommain.presentation.component.NoNetworkBanner
import com.bralenor.dommain.presentation.view.bottomnavigation.Screens
import com.bralenor.dommain.presentation.view.cart.CartNavigationScreens
import com.bralenor.dommain.presentation.viewmodel.DeviceViewModel
import com.bralenor.dompiecraftdsm.components.blockingview.BlockingView
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBar
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBarData
import com.bralenor.dompiecraftdsm.components.loadingview.LoadingView
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domservicemethod.commons.isTrue
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Element names sent to analytics for the header's back button and for closing the loyalty
 * my-perks game.
 */
private const val BACK = "Back"
private const val CLOSE = "Close"
private const val LOYALTY_MY_PERKS_GAME_CLOSED_TAG_NAME = "Close_Game"

@Composable
fun DOMFullScreenNavigation(
    mainBottomNavController: NavController,
    fullScreenNavController: NavHostController,
    fullScreenDelegate: FullScreenDelegate,
    analyticsInteractor: AnalyticsInteractor
) {
    // The dialog listener sits outside AnimatedVisibility, so it stays composed even while the
    // flow is CLOSED.
    val dialogListenerHandler: DialogListenerHandler = koinInject()
    DialogListener(dialogListenerHandler, DialogListenerExternalActions())

    // Each emission from the delegate recomposes this function; the onDismissed lambda reads this
    // latest value rather than currentState.
    val state by fullScreenDelegate.observeState().collectAsState()
    // The back override that a screen registers through the nav host. It uses plain remember
    // because a lambda cannot be saved, so it is lost when the activity is recreated until the
    // screen registers it again.
    var onBackState: (() -> Unit)? by remember { mutableStateOf(null) }
    // The blocking and loading flags are saveable, so an overlay that is showing survives activity
    // recreation.
    var blockingState by rememberSaveable { mutableStateOf(false) }
    var loadingState by rememberSaveable { mutableStateOf(false) }
    // The key is the state's ordinal, so a new flow resets routeState to its route, while
    // popFullScreenNav and popFullScreenNavWithParam move it between flows in place.
    var routeState by remember(state.ordinal) { mutableStateOf(state.route) }
    // Navigation runs as a side effect of computing this remembered value, so it happens once per
    // ordinal change and not on every recomposition. It is skipped while the nav host has no
    // current destination, and for CLOSED.
    val currentState by remember(state.ordinal) {
        if (fullScreenNavController.currentDestination != null && state.route != FullScreenState.CLOSED.route) {
            routeState = state.route
            navigateTo(fullScreenNavController, state)
        }
        mutableStateOf(state)
    }
    // The header is reset to an empty title with no back or close button whenever routeState
    // changes, and it stays that way until the nav host reports new data for the screen.
    var dataState by remember(routeState) {
        mutableStateOf(
            FullScreenDataState(
                title = "",
                showBack = false,
                showClose = false
            )
        )
    }

    // A no-op, passed only because the clickable below needs an onClick; that clickable is created
    // with enabled = false.
    val onBackPressed: () -> Unit = { }

    // The lambda passed to slideInVertically and slideOutVertically returns the full height, so
    // the panel enters from below the screen and leaves downward.
    AnimatedVisibility(
        currentState != FullScreenState.CLOSED,
        modifier = Modifier
            .clickable(enabled = false, onClick = onBackPressed)
            .semantics { },
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // Screens that handle back themselves register their action again through the nav host
        onBackState = null

        // Both overlays are driven only by the nav host's actions below, through blockingState and
        // loadingState.
        BlockingView(blockingState)

        LoadingView(loadingState)

        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .background(DomColor.regularPrimaryBackground)
        ) {
            // The DeviceViewModel is resolved from Koin and passed to the no-network banner shown
            // above the header.
            val viewModel: DeviceViewModel = koinViewModel()
            NoNetworkBanner(viewModel)

            // The header's height comes from dataState.heightFraction, or it wraps its content
            // when that is null; see configureHeight.
            Column(
                modifier = Modifier
                    .configureHeight(dataState)
                    .background(dataState.headerColor)
                    .fillMaxWidth()
                    .testTag("BottomSheetRoot")
            ) {
                DOMFullScreenTopBar(
                    dataState.toTopBarData(),
                    FullScreenActionState(
                        onBackPressed = {
                            if (onBackState != null) {
                                // A back action that the current screen registered takes priority
                                // over every built-in pop.
                                onBackState?.invoke()
                            } else {
                                // This call pops the flow's child stack itself, so the full-screen
                                // stack is popped only when the child had nothing to pop or no
                                // child controller is registered for routeState.
                                if (!hasPreviousNavigationOnCurrentFlow(
                                        fullScreenDelegate,
                                        routeState
                                    )
                                ) {
                                    popFullScreenNav(
                                        fullScreenNavController,
                                        fullScreenDelegate
                                    ) { routeState = it }
                                }
                            }
                            analyticsInteractor.trackElementClicked(
                                category = AnalyticsCategory.BUTTON,
                                name = BACK
                            )
                        },
                        onDismissed = {
                            val cart = state.asCart()
                            val isCartFlow = state.isCartFlow()
                            val isOrderSettingsReturnToCartFlow =
                                state.isOrderSettingsReturnToCartFlow()
                            val orderSettingsToCart = state.asOrderSettingsToCart()
                            val isLoyaltyMyPerksGameFlow = state.isLoyaltyMyPerksGameFlow()

                            if (isCartFlow && cart != null && cart.shouldReturnToDealsPage) {
                                // Deals is checked before menu, so a cart that has both flags set
                                // returns to the Deal tab.
                                closeFlowAndNavigate(
                                    fullScreenDelegate,
                                    mainBottomNavController,
                                    Screens.Deal.route
                                )
                            } else if (isCartFlow && cart != null && cart.shouldReturnToMenuPage) {
                                closeFlowAndNavigate(
                                    fullScreenDelegate,
                                    mainBottomNavController,
                                    Screens.Menu.route
                                )
                            } else {
                                // isFromCartFlow is read through asOrderSettingsToCart, so the
                                // redirect flag is null when the state's args are not of that
                                // type.
                                if (isOrderSettingsReturnToCartFlow) {
                                    fullScreenDelegate.dispatch(
                                        FullScreenEvent.CloseFullScreenFlow(
                                            successfullyClosed = false,
                                            shouldFetchNewData = false,
                                            shouldRedirectToCart = orderSettingsToCart?.isFromCartFlow
                                        )
                                    )
                                } else if (isLoyaltyMyPerksGameFlow) {
                                    analyticsInteractor.trackElementClicked(
                                        category = AnalyticsCategory.BUTTON,
                                        name = LOYALTY_MY_PERKS_GAME_CLOSED_TAG_NAME
                                    )
                                    fullScreenDelegate.dispatch(
                                        FullScreenEvent.CloseFullScreenFlow(
                                            successfullyClosed = false,
                                            shouldFetchNewData = false
                                        )
                                    )
                                } else {
                                    // This runs before the close event is dispatched, so it looks
                                    // at the cart's child destination before the flow closes.
                                    checkOnDismiss(
                                        fullScreenDelegate,
                                        mainBottomNavController,
                                        routeState
                                    )

                                    fullScreenDelegate.dispatch(
                                        FullScreenEvent.CloseFullScreenFlow(
                                            successfullyClosed = false,
                                            shouldFetchNewData = isCartFlow
                                        )
                                    )
                                }
                            }
                        }
                    ).also { topBarActions ->
                        // The back key does what the header's back button does. Registered before
                        // the flow's own navigation, which takes it first while it has a step to
                        // go back to.
                        BackHandler { if (dataState.showBack) topBarActions.onBackPressed() else topBarActions.onDismissed() }
                    }
                )

                // The divider under the header uses a colour from the same header data, so it
                // changes whenever a screen reports new data.
                HorizontalDivider(
                    color = dataState.headerDividerColor
                )
            }

            // Arguments, in order: the state to show, a callback that registers child controllers,
            // the header data callback, the flag and finish actions, and a trailing lambda that
            // registers a back override.
            DOMFullScreenNavHost(
                mainBottomNavController,
                fullScreenNavController,
                currentState,
                { navController, bottomSheetState ->
                    if (routeState != FullScreenState.CLOSED.route) {
                        // The controller is stored under the route of the state passed with it, so
                        // the back action and checkOnDismiss can look it up later by routeState or
                        // by the CART route.
                        fullScreenDelegate.childNavControllers[bottomSheetState.route] = navController
                    }
                },
                { newData ->
                    dataState = newData
                },
                DOMFullScreenNavHostActions(
                    {
                        // These two callbacks drive the BlockingView and LoadingView overlays
                        // shown above.
                        blockingState = it
                    },
                    {
                        loadingState = it
                    },
                    { isFromDragDown, dataResponse, shouldCloseChildNavControllers, isFromCartFlow ->
                        if (isFromCartFlow.isTrue()) {
                            fullScreenDelegate.dispatch(
                                FullScreenEvent.CloseFullScreenFlow(
                                    successfullyClosed = true,
                                    callbackMessage = dataResponse,
                                    shouldFetchNewData = true,
                                    shouldRedirectToCart = true
                                )
                            )
                        } else if (with(FullScreenDelegate) { fullScreenDelegate.hasPreviousNavigationOnStack(routeState) }) {
                            if (dataResponse != null) {
                                popFullScreenNavWithParam(
                                    fullScreenNavController,
                                    fullScreenDelegate,
                                    { routeState = it },
                                    dataResponse
                                )
                            } else {
                                popFullScreenNav(
                                    fullScreenNavController,
                                    fullScreenDelegate
                                ) { routeState = it }
                            }
                        } else {
                            fullScreenDelegate.dispatch(
                                FullScreenEvent.CloseFullScreenFlow(
                                    successfullyClosed = true,
                                    callbackMessage = dataResponse,
                                    shouldFetchNewData = true
                                )
                            )
                        }
                    }
                )
            ) {
                // The registered action is cleared on each recomposition of the panel (see the
                // reset above), so a screen keeps its override only by registering it again.
                onBackState = it
            }
        }
    }
}

/**
 * Only one case acts: when the open flow is CART and the cart's child controller is on the order
 * confirmation screen, the main controller is sent back to the home root. If no cart controller is
 * registered, the destination is null and nothing happens.
 */
private fun checkOnDismiss(
    fullScreenDelegate: FullScreenDelegate,
    mainBottomNavController: NavController,
    routeState: String
) {
    val cartDestination = fullScreenDelegate
        .childNavControllers[FullScreenState.CART.route]
        ?.currentBackStackEntry?.destination?.route

    val isOrderConfirmationDestination =
        cartDestination == CartNavigationScreens.OrderConfirmation.route

    when {
        routeState == FullScreenState.CART.route &&
            isOrderConfirmationDestination -> {
            mainBottomNavController.navigateBackToHomeRoot()
        }
    }
}

/**
 * The flow is closed as unsuccessful, with no data fetch. Then the main tab is opened with
 * everything above Home popped, while Home itself is kept. For example, a stack of Home, Menu,
 * Item opened to Deal becomes Home, Deal, so back from Deal returns to Home.
 */
private fun closeFlowAndNavigate(
    fullScreenDelegate: FullScreenDelegate,
    mainBottomNavController: NavController,
    route: String
) {
    fullScreenDelegate.dispatch(
        FullScreenEvent.CloseFullScreenFlow(
            successfullyClosed = false,
            shouldFetchNewData = false
        )
    )
    mainBottomNavController.navigate(route) {
        popUpTo(Screens.Home.route) { inclusive = false }
    }
}

/**
 * Despite its name, this pops the child stack of the flow at routeState. It returns true only if
 * that pop happened, and false when no controller is registered or its stack has nothing to pop.
 */
private fun hasPreviousNavigationOnCurrentFlow(
    fullScreenDelegate: FullScreenDelegate,
    routeState: String
): Boolean {
    return fullScreenDelegate.childNavControllers[routeState]
        ?.popBackStack() ?: false
}

/**
 * The elvis branch runs when there is no previous entry, and also when the previous route maps to
 * no FullScreenState. In that second case the inner let yields null, so the stack is popped and
 * the flow is closed as well.
 */
private fun popFullScreenNav(
    fullScreenNavHost: NavHostController,
    fullScreenDelegate: FullScreenDelegate,
    onRouteChange: (String) -> Unit
) {
    fullScreenNavHost.previousBackStackEntry?.destination?.route?.let { previousDestinationRoute ->
        fullScreenNavHost.popBackStack()

        previousDestinationRoute.findFullScreenState()?.let { previousState ->
            fullScreenDelegate.updateState(previousState)
            // Keeps the caller's routeState in step with the delegate, which re-keys the header
            // data and the child controller lookups.
            onRouteChange(previousState.route)
        }
    } ?: fullScreenDelegate.dispatch(
        FullScreenEvent.CloseFullScreenFlow(
            successfullyClosed = true,
            shouldFetchNewData = true
        )
    )
}

/**
 * Unlike popFullScreenNav, this does nothing when there is no previous entry, and it never
 * dispatches a close.
 */
private fun popFullScreenNavWithParam(
    fullScreenNavHost: NavHostController,
    fullScreenDelegate: FullScreenDelegate,
    onRouteChange: (String) -> Unit,
    param: String? = null
) {
    val previousDestinationRoute = fullScreenNavHost.previousBackStackEntry?.destination?.route

    if (previousDestinationRoute != null) {
        fullScreenNavHost.popBackStack()

        // Only a previous state that is a cart flow gets the returned param. Any other state is
        // made current again without it.
        previousDestinationRoute.findFullScreenState()?.let { previousState ->
            if (previousState.isCartFlow()) {
                // The args are written on the shared CART state itself, whichever cart-flow state
                // was found, so anything that later reads FullScreenState.CART.fullScreenArgs sees
                // this param.
                FullScreenState.CART.fullScreenArgs =
                    FullScreenArgs.Cart(param)
                fullScreenDelegate.updateState(
                    previousState,
                    FullScreenResponse(callbackMessage = param)
                )
            } else {
                fullScreenDelegate.updateState(previousState)
            }
            onRouteChange(previousState.route)
        }
    }
}

private fun navigateTo(fullScreenNavHost: NavHostController, state: FullScreenState) {
    // clearStack is nullable, so both null and false take the plain push onto the existing stack.
    if (state.clearStack == true) {
        // Navigate and set the new route as the root directly
        fullScreenNavHost.navigate(state.route) {
            // Pop upTo the start destination of the graph to remove all previous entries
            popUpTo(fullScreenNavHost.graph.startDestinationId) { inclusive = true }
        }
    } else {
        fullScreenNavHost.navigate(state.route)
    }
}

/**
 * For example, a heightFraction of 0.5 makes the header fill half the height that the outer column
 * offers; a null value wraps the header to its content.
 */
private fun Modifier.configureHeight(dataState: FullScreenDataState): Modifier = then(
    dataState.heightFraction?.let {
        fillMaxHeight(it.toFloat())
    } ?: wrapContentHeight()
)

/**
 * This copies the header fields the top bar needs, renaming showDismissButton to showDismissIcon.
 * Header and divider colours are not copied because the header column applies them directly.
 */
private fun FullScreenDataState.toTopBarData(): DOMFullScreenTopBarData {
    return DOMFullScreenTopBarData(
        title = title,
        subTitle = subTitle,
        titleColor = titleColor,
        showBack = showBack,
        showClose = showClose,
        closeButtonBackgroundColor = closeButtonBackgroundColor,
        showDismissIcon = showDismissButton,
        backText = backText
    )
}

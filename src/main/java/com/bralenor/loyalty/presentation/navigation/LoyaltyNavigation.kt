/*
 * Hosts the loyalty screens in two Compose navigation graphs. LoyaltyNavigation builds a graph
 * with one destination that connects LoyaltyView to the given view models. It turns each view
 * callback into a call on the passed navigation action, the full-screen delegate, the toast queue
 * or the platform URI handler. LoyaltyFullScreenNavigation builds a separate graph whose only
 * destination shows a LoyaltyWebView for the URL in the full-screen args. Both default to a
 * remembered auto-tagging nav controller, and callers may pass their own instead.
 */
package com.bralenor.loyalty.presentation.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.isTalkBackEnabled
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewAction
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebView
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewState
import com.bralenor.loyalty.presentation.data.LoyaltyNavigationAction
import com.bralenor.loyalty.presentation.data.LoyaltyViewAction
import com.bralenor.loyalty.presentation.data.LoyaltyViewModels
import com.bralenor.loyalty.presentation.view.LoyaltyView
import com.bralenor.loyalty.presentation.view.LoyaltyViewData
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Name of the string argument declared on the web view route; the destination itself takes its URL
 * from the full-screen args, not from this argument.
 */
const val INTENT_URL = "url"

/**
 * Length in milliseconds of both the horizontal enter and exit slides.
 */
private const val CONTENT_ANIMATION_DURATION = 500

@Composable
fun LoyaltyNavigation(
    viewModels: LoyaltyNavigationViewModels,
    action: LoyaltyNavigationAction,
    navController: NavHostController = rememberAutoTaggingNavController(),
    deepLinkDealCode: String? = null
) {
    // Captured while still in composition, because the URL callback below runs later from an event
    // and cannot read a CompositionLocal itself.
    val uriHandler = LocalUriHandler.current
    Box {
        NavHost(
            navController = navController,
            startDestination = LoyaltyRoutes.MyDealsAndRewards.route,
            modifier = Modifier.align(Alignment.Center),
            enterTransition = { slideInHorizontally(animationSpec = tween(CONTENT_ANIMATION_DURATION)) },
            exitTransition = { slideOutHorizontally(animationSpec = tween(CONTENT_ANIMATION_DURATION)) },
        ) {
            // The only destination in this graph, and also its start destination.
            composable(
                route = LoyaltyRoutes.MyDealsAndRewards.route,
            ) {
                // Rebuilt each time this destination recomposes, bundling the shared toast queue
                // and full-screen delegate with the loyalty and upsell view models.
                val loyaltyViewModels = LoyaltyViewModels(
                    viewModel = viewModels.loyaltyViewModel,
                    toastQueueHandler = viewModels.toastQueueHandler,
                    fullScreenDelegate = viewModels.fullScreenDelegate,
                    waterfallUpsellViewModel = viewModels.waterfallUpsellViewModel,
                )
                // LoyaltyViewAction takes its callbacks by position, so their order must match its
                // constructor; swapping two with the same type, such as openMenu and openDeals,
                // would still compile but route taps wrongly. The external actions come from Koin
                // with this graph's nav controller as their parameter.
                LoyaltyView(
                    viewModels = loyaltyViewModels,
                    action = LoyaltyViewAction(
                        { dealCode: String ->
                            action.openExternalDealDetails(dealCode)
                        },
                        { fullScreenState: FullScreenState ->
                            viewModels.fullScreenDelegate.open(fullScreenState)
                        },
                        { action.openCart() },
                        action.openMenu,
                        action.openDeals,
                        { message: List<ToastData> ->
                            for (data in message) {
                                // Each toast is sent as its own AddToastNotification event in list
                                // order, so three items make three dispatches and an empty list
                                // makes none.
                                viewModels.toastQueueHandler.dispatch(
                                    ToastQueueEvent.AddToastNotification(ToastQueueSourceData(toastData = data))
                                )
                            }
                        },
                        { toastData: ToastData ->
                            viewModels.toastQueueHandler.dispatch(
                                ToastQueueEvent.AddToastNotification(ToastQueueSourceData(toastData = toastData))
                            )
                            // The toast is queued before the menu opens, so it is already waiting
                            // when the navigation happens.
                            action.openMenu()
                        },
                        action.openWebView,
                        { url: String ->
                            // Opening the link may fail (e.g. no app to handle it); failures are ignored
                            runCatching { uriHandler.openUri(url) }
                        },
                    ),
                    data = LoyaltyViewData(
                        deeplinkDealCode = deepLinkDealCode,
                        isTalkBackEnabled = isTalkBackEnabled(),
                    ),
                    externalActions = koinInject<DOMLoyaltyExternalActions>(
                        parameters = { parametersOf(navController) }
                    ),
                )
            }
        }
    }
}

/**
 * Full-screen variant with no slide transitions and a single web view destination.
 */
@Composable
fun LoyaltyFullScreenNavigation(
    navController: NavHostController = rememberAutoTaggingNavController(),
    args: FullScreenArgs.Loyalty,
) {
    NavHost(
        navController = navController,
        startDestination = LoyaltyRoutes.MyPerksWebView.route,
    ) {
        composable(
            route = (LoyaltyRoutes.MyPerksWebView.route),
            arguments = listOf(
                navArgument(INTENT_URL) {
                    // Declares the argument as a string, but nothing in this destination reads it
                    // back.
                    type = NavType.StringType
                },
            ),
        ) {
            // Built from args.url on each recomposition, so the web view always shows the URL the
            // full-screen request carried.
            val state = LoyaltyWebViewState(
                url = args.url,
            )
            LoyaltyWebView(
                state = state,
                action = LoyaltyWebViewAction(),
            )
        }
    }
}

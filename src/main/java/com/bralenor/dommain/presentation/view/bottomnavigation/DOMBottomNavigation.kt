/*
 * Builds the main Compose navigation graph, with seven top-level destinations and the rules for
 * moving between them and a full-screen overlay flow. DOMBottomNavigation creates shared objects
 * once, such as the upsell view model and the deals-to-cart flag, and every destination's
 * callbacks capture them. Destinations pass data to each other through argument bundles keyed by
 * the constants below. After the NavHost, the collected FullScreenResponse is checked on each
 * recomposition and turned into navigation or delegate events. ResolveRoute handles the
 * redirect-to-screen case by resolving a route name and navigating by node id.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcart.presentation.view.CartViewV2
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel
import com.bralenor.domcommons.common.dialoglistener.DialogListener
import com.bralenor.domcommons.common.dialoglistener.DialogListenerExternalActions
import com.bralenor.domcommons.common.dialoglistener.DialogListenerHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams
import com.bralenor.domcommons.presentation.extension.findRoute
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenResponse
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.TRANSITION_DELAY
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellAnalyticAction
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domdeals.domain.releaseFlag.DealsCompletionNavigateToCartUseCase
import com.bralenor.domdeals.presentation.navigation.DealsNavigation
import com.bralenor.domdeals.presentation.navigation.DealsNavigationActions
import com.bralenor.domdeals.presentation.navigation.DealsNavigationViewModels
import com.bralenor.domdeals.presentation.view.ExternalDealDetailsView
import com.bralenor.domdeals.presentation.viewData.ExternalDealDetailsAction
import com.bralenor.domdeals.presentation.viewData.ExternalDealDetailsData
import com.bralenor.domdeals.presentation.viewModel.DealDetailsViewModel
import com.bralenor.domdeals.presentation.viewModel.DealsViewModel
import com.bralenor.domdeals.presentation.viewModel.ExternalDealDetailsViewModels
import com.bralenor.domhomepage.presentation.actions.HomeViewAction
import com.bralenor.domhomepage.presentation.view.HomeView
import com.bralenor.domhomepage.presentation.view.HomeViewUiData
import com.bralenor.domhomepage.presentation.viewModel.HomeViewModel
import com.bralenor.dommain.globallistener.UnauthorizedTokenListener
import com.bralenor.dommain.presentation.view.bottomSheet.MissingProductsAndDealsFlowHandler
import com.bralenor.dommain.presentation.view.more.MoreNavigation
import com.bralenor.dommain.presentation.view.more.MoreNavigationScreens
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase
import com.bralenor.domproduct.presentation.data.ProductNavigationActions
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels
import com.bralenor.domproduct.presentation.navigation.ProductNavigation
import com.bralenor.domproduct.presentation.navigation.ProductNavigationData
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel
import com.bralenor.domproduct.presentation.viewmodel.category.CategoryListViewModel
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsViewModel
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel
import com.bralenor.loyalty.presentation.data.LoyaltyNavigationAction
import com.bralenor.loyalty.presentation.navigation.LoyaltyNavigation
import com.bralenor.loyalty.presentation.navigation.LoyaltyNavigationViewModels
import com.bralenor.loyalty.presentation.viewModel.LoyaltyViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Written only by the Menu featured-deal and Loyalty deal callbacks, and read by
 * ExternalDealDetails, which falls back to the Menu route when the key is absent.
 */
const val CALLBACK_SCREEN_KEY = "callbackScreenKey"
/**
 * Put on the bundle when the Deal flow hands a deal code to Loyalty, and read back as
 * LoyaltyNavigation's deepLinkDealCode.
 */
const val DEEPLINK_DEAL_CODE_BUNDLE_KEY = "deeplinkDealCode"
/**
 * Carries the deal code into ExternalDealDetails, whether it comes from the dialog listener, Menu
 * or Loyalty.
 */
const val EXTERNAL_DEAL_CODE_BUNDLE_KEY = "externalDealCode"
/**
 * Holds a ToastData Parcelable set by the deal-completion callbacks, which the Menu destination
 * reads back with getParcelable.
 */
private const val EXTERNAL_MESSAGE_BUNDLE_KEY = "externalMessage"
/**
 * Set by ResolveRoute and read by the More destination to pick its start screen.
 */
private const val SCREEN_BUNDLE_KEY = "screenName"
private const val SHOULD_UPDATE_CART = "shouldUpdateCart"

/**
 * Lists every route registered in the NavHost below: Home, Menu, Deal, Loyalty,
 * ExternalDealDetails, More and Cart.
 */
val screensToIgnorePadding = listOf(
    Screens.Home.route,
    Screens.Menu.route,
    Screens.Deal.route,
    Screens.Loyalty.route,
    Screens.ExternalDealDetails.route,
    Screens.More.route,
    Screens.Cart.route
)

/**
 * Hosts the NavHost, then reacts to full-screen responses and mounts the missing-products handler.
 * isCartNavBarEnabled decides each time whether the cart is opened as the Cart destination or as a
 * FullScreenState.CART overlay through fullScreenDelegate.
 */
@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
@Composable
fun DOMBottomNavigation(
    navController: NavHostController,
    fullScreenDelegate: FullScreenDelegate,
    deepLinkParams: DeepLinkParams,
    isCartNavBarEnabled: Boolean
) {
    // Collected as state, so each new response from the delegate recomposes this function and
    // re-runs the response handling further down.
    val fullScreenResponse by fullScreenDelegate.responseState.collectAsState()
    val pdpV2ToggleFeatureFlagUseCase: PDPV2ToggleFeatureFlagUseCase = koinInject()
    val coroutineScope = rememberCoroutineScope()
    val dealsIsDealsCompletionNavigateToCartEnabledFeatureFlagUseCase: DealsCompletionNavigateToCartUseCase = koinInject()
    // Starts false and is set only by the LaunchedEffects in the Deal and ExternalDealDetails
    // destinations. Callbacks read the current value when they run, so a completion that fires
    // before the effect finishes still sees false.
    var isDealsCompletionNavigateToCart by remember { mutableStateOf(false) }

    // Keyed on deepLinkParams, so a new params object replaces the saved value, while recreation
    // with the same params restores the value that was already cleared.
    var deepLink by rememberSaveable(deepLinkParams) { mutableStateOf(deepLinkParams) }

    val analyticsInteractor: AnalyticsInteractor = koinInject()
    // Created once here and shared by every destination and by MissingProductsAndDealsFlowHandler.
    // Its three analytics callbacks forward to AnalyticsInteractor, and a null personalized event
    // name is passed on through orEmpty.
    val waterfallUpsellViewModel: WaterfallUpsellViewModel = koinViewModel(
        parameters = {
            parametersOf(
                WaterfallUpsellAnalyticAction(
                    { name, value ->
                        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, name, value)
                    },
                    { bottomSheetName, isOpen ->
                        analyticsInteractor.processBottomSheet(bottomSheetName, isOpen)
                    },
                    { pageName, personalizedEventName ->
                        analyticsInteractor.trackPersonalizationShown(pageName, personalizedEventName.orEmpty())
                    }
                )
            )
        }
    )

    // Composed at this level so it stays active whatever destination is showing.
    UnauthorizedTokenListener()

    val dialogListenerHandler: DialogListenerHandler = koinInject()

    // A deal code coming from a dialog opens ExternalDealDetails without CALLBACK_SCREEN_KEY, so
    // that destination falls back to the Menu route as its callback screen.
    DialogListener(
        dialogListenerHandler,
        DialogListenerExternalActions { dealCode ->
            navController.navigateTo(
                bundleOf(EXTERNAL_DEAL_CODE_BUNDLE_KEY to dealCode),
                Screens.ExternalDealDetails.route,
                Screens.Deal.route
            )
        }
    )

    // Home is the start destination, and several navigations below use popUpTo(Home) to keep it as
    // the root.
    NavHost(navController, Screens.Home.route) {
        composable(Screens.Home.route) {
            HomeView(
                koinInject<HomeViewModel>(),
                HomeViewUiData(isCartNavBarEnabled),
                koinInject<HomeViewAction>(parameters = { parametersOf(navController) }),
                fullScreenDelegate,
                waterfallUpsellViewModel,
                koinInject<ToastQueueHandler>()
            )
        }
        composable(Screens.Deal.route) {
            LaunchedEffect(Unit) {
                // Reads the deals-to-cart flag on the first composition of this entry. The
                // completion callback below reads the result.
                isDealsCompletionNavigateToCart = dealsIsDealsCompletionNavigateToCartEnabledFeatureFlagUseCase()
            }
            val dealsViewModel: DealsViewModel = koinInject()
            val dealDetailsViewModel: DealDetailsViewModel = koinInject()
            val toastQueueHandler: ToastQueueHandler = koinInject()
            val dealsFullScreenDelegate: FullScreenDelegate = koinInject()
            DealsNavigation(
                DealsNavigationViewModels(
                    dealsViewModel,
                    dealDetailsViewModel,
                    waterfallUpsellViewModel,
                    toastQueueHandler,
                    dealsFullScreenDelegate
                ),
                DealsNavigationActions(
                    { toastData ->
                        if (isCartNavBarEnabled) {
                            // With the nav-bar cart, the user lands on Menu with the toast, and
                            // the Cart destination is pushed on top only when the deals-to-cart
                            // flag is set.
                            navController.navigateTo(
                                bundleOf(EXTERNAL_MESSAGE_BUNDLE_KEY to toastData),
                                Screens.Menu.route,
                                Screens.Home.route
                            )
                            if (isDealsCompletionNavigateToCart) {
                                navController.navigate(Screens.Cart.route)
                            }
                        } else {
                            navController.navigateTo(
                                bundleOf(EXTERNAL_MESSAGE_BUNDLE_KEY to toastData),
                                Screens.Menu.route,
                                Screens.Home.route
                            )
                        }
                        // Only the overlay path remains here. For example, with the nav bar
                        // disabled and the flag true, Menu is shown first and then the full-screen
                        // cart opens with the toast text as its first argument.
                        if (isDealsCompletionNavigateToCart && !isCartNavBarEnabled) {
                            val cartState = FullScreenState.CART.apply {
                                clearStack = false
                                fullScreenArgs = FullScreenArgs.Cart(toastData?.text, true, false)
                            }
                            fullScreenDelegate.open(cartState)
                        }
                    },
                    { navController.popBackStack() },
                    { dealCode ->
                        val dealScreen = Screens.Deal
                        // The Deal entry is removed inclusively before Loyalty is opened with the
                        // deal code, so going back from Loyalty does not return to the deals flow.
                        navController.popBackStack(dealScreen.route, true)
                        navController.navigateTo(
                            bundleOf(DEEPLINK_DEAL_CODE_BUNDLE_KEY to dealCode),
                            Screens.Loyalty.route,
                            dealScreen.route
                        )
                    },
                    {
                        // Clears everything above Home and then pushes Menu, so Home stays
                        // directly below it.
                        navController.navigate(Screens.Menu.route) {
                            popUpTo(Screens.Home.route) {
                                inclusive = false
                            }
                        }
                    },
                    { navController.navigate(Screens.Cart.route) }
                ),
                deepLinkParams = deepLink
            )
            // The deep link is handed to the deals flow only once
            deepLink = DeepLinkParams()
        }
        composable(Screens.ExternalDealDetails.route) {
            LaunchedEffect(Unit) {
                // Same flag refresh as the Deal destination, because this screen can be reached
                // without passing through Deal.
                isDealsCompletionNavigateToCart = dealsIsDealsCompletionNavigateToCartEnabledFeatureFlagUseCase()
            }
            val externalDealCode = it.arguments?.getString(EXTERNAL_DEAL_CODE_BUNDLE_KEY)
            // A missing argument bundle or key gives the Menu route. For example, codes from the
            // dialog listener always end up here.
            val callbackScreen = it.arguments?.getString(CALLBACK_SCREEN_KEY) ?: Screens.Menu.route
            val externalDealDetailsData = ExternalDealDetailsData(externalDealCode, true)
            val dealDetailsViewModel: DealDetailsViewModel = koinInject()
            val toastQueueHandler: ToastQueueHandler = koinInject()
            val viewModels = ExternalDealDetailsViewModels(
                dealDetailsViewModel,
                toastQueueHandler,
                fullScreenDelegate,
                waterfallUpsellViewModel
            )
            ExternalDealDetailsView(
                externalDealDetailsData,
                ExternalDealDetailsAction(
                    { toastData ->
                        val bundle = bundleOf(EXTERNAL_MESSAGE_BUNDLE_KEY to toastData)
                        val menuScreen = Screens.Menu
                        // Goes back to the screen recorded as the callback, with the toast in the
                        // bundle, and then opens the cart only when the flag is set.
                        navController.navigateTo(bundle, callbackScreen, menuScreen.route)
                        if (isDealsCompletionNavigateToCart) {
                            if (isCartNavBarEnabled) {
                                navController.navigate(Screens.Cart.route)
                            } else {
                                val cartState = FullScreenState.CART.apply {
                                    clearStack = false
                                    // The overlay arguments describe where the user came from. For
                                    // example, a callbackScreen of Deal gives (null, true, false),
                                    // and a callbackScreen of Menu gives (null, false, true).
                                    fullScreenArgs = FullScreenArgs.Cart(
                                        null,
                                        callbackScreen == Screens.Deal.route,
                                        callbackScreen == menuScreen.route
                                    )
                                }
                                fullScreenDelegate.open(cartState)
                            }
                        }
                    },
                    { navController.popBackStack() },
                    { successMessage, shouldRedirect ->
                        fullScreenDelegate.onCloseDDP(successMessage, shouldRedirect)
                    }
                ),
                viewModels
            )
        }
        composable(Screens.Menu.route) {
            // The PDP v2 flag is read synchronously each time this destination composes, so the
            // value is ready before ProductNavigationData is built.
            val isPDPV2Enabled = runBlocking { pdpV2ToggleFeatureFlagUseCase.isFeatureFlagEnabled() }
            // API 33 and later use the typed getParcelable, while older versions use the
            // deprecated form with a safe cast. Either way, a missing key or a non-ToastData value
            // gives null.
            val externalMessage = it.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(EXTERNAL_MESSAGE_BUNDLE_KEY, ToastData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(EXTERNAL_MESSAGE_BUNDLE_KEY) as? ToastData
                }
            }
            val productNavigationData = ProductNavigationData(
                externalMessage = externalMessage,
                isPDPV2Enabled = isPDPV2Enabled
            )

            val productViewModel = koinInject<ProductListViewModel>()
            val categoryListViewModel = koinInject<CategoryListViewModel>()
            val recentItemsViewModel = koinInject<RecentItemsViewModel>()
            val productBuilderViewModel = koinInject<ProductBuilderViewModel>()
            val builderViewModel = koinInject<BuilderViewModel>()
            val toastQueueHandler = koinInject<ToastQueueHandler>()
            val builderAddMoreToppingsViewModel = koinInject<BuilderAddMoreToppingsViewModel>()
            val repizzaViewModel = koinInject<RePizzaViewModel>()

            // This graph gets a FullScreenDelegate resolved from Koin, not the fullScreenDelegate
            // parameter. Whether the two are one instance depends on the Koin definition.
            ProductNavigation(
                ProductNavigationViewModels(
                    productViewModel,
                    categoryListViewModel,
                    recentItemsViewModel,
                    repizzaViewModel,
                    productBuilderViewModel,
                    builderViewModel,
                    builderAddMoreToppingsViewModel,
                    toastQueueHandler,
                    waterfallUpsellViewModel
                ),
                productNavigationData,
                ProductNavigationActions(
                    onFeaturedDealClicked = { featuredDealCode ->
                        val menuScreen = Screens.Menu
                        navController.navigateTo(
                            bundleOf(
                                EXTERNAL_DEAL_CODE_BUNDLE_KEY to featuredDealCode,
                                CALLBACK_SCREEN_KEY to menuScreen.route
                            ),
                            Screens.ExternalDealDetails.route,
                            menuScreen.route
                        )
                    },
                    onNavigateToDeals = {
                        navController.navigate(Screens.Deal.route) {
                            // Deals is pushed with Menu kept below it, so back returns to Menu.
                            popUpTo(Screens.Menu.route) {
                                inclusive = false
                            }
                        }
                    },
                    onNavigateToCart = { navController.navigate(Screens.Cart.route) }
                ),
                fullScreenDelegate = koinInject<FullScreenDelegate>()
            )
        }
        composable(Screens.Loyalty.route) {
            val loyaltyViewModel: LoyaltyViewModel = koinInject()
            val toastQueueHandler: ToastQueueHandler = koinInject()
            val loyaltyFullScreenDelegate: FullScreenDelegate = koinInject()
            val viewModels = LoyaltyNavigationViewModels(
                loyaltyViewModel,
                toastQueueHandler,
                loyaltyFullScreenDelegate,
                waterfallUpsellViewModel
            )
            // Loyalty deal taps always name Menu as the callback screen, even though the second
            // navigateTo route is Loyalty.
            val actions = LoyaltyNavigationAction(
                { dealCode ->
                    navController.navigateTo(
                        bundleOf(
                            EXTERNAL_DEAL_CODE_BUNDLE_KEY to dealCode,
                            CALLBACK_SCREEN_KEY to Screens.Menu.route
                        ),
                        Screens.ExternalDealDetails.route,
                        Screens.Loyalty.route
                    )
                },
                {
                    // Same stack shape as the Deal flow's menu action: Home stays at the root and
                    // Menu is pushed on top.
                    navController.navigate(Screens.Menu.route) {
                        popUpTo(Screens.Home.route) {
                            inclusive = false
                        }
                    }
                },
                {
                    // Pops back to an existing Deal entry, keeping that entry, before navigating
                    // to Deal again.
                    navController.navigate(Screens.Deal.route) {
                        popUpTo(Screens.Deal.route) {
                            inclusive = false
                        }
                    }
                },
                { navController.navigate(Screens.Cart.route) },
                { url, title, isExternalLink ->
                    val loyaltyState = FullScreenState.LOYALTY_WEB_VIEW.apply {
                        // The web view opens in the outer full-screen overlay, not inside the
                        // NavHost.
                        fullScreenArgs = FullScreenArgs.Loyalty(url, title, isExternalLink)
                    }
                    fullScreenDelegate.open(loyaltyState)
                }
            )
            LoyaltyNavigation(
                viewModels,
                actions,
                deepLinkDealCode = it.arguments?.getString(DEEPLINK_DEAL_CODE_BUNDLE_KEY)
            )
        }
        // The start screen comes from SCREEN_BUNDLE_KEY, which ResolveRoute sets, and findRoute
        // falls back to the Settings route.
        composable(Screens.More.route) { backStackEntry ->
            MoreNavigation(
                navController,
                startDestination = backStackEntry.arguments?.getString(SCREEN_BUNDLE_KEY).findRoute(
                    MoreNavigationScreens::class,
                    MoreNavigationScreens.Settings.route
                )
            )
        }
        composable(Screens.Cart.route) {
            // Back from the nav-bar cart (closeCartFlow) simply returns to whatever screen pushed it.
            val cartV2Actions = CartV2Actions(navController, fullScreenDelegate)
            // The cart screen gets its own Koin-resolved delegate, while CartV2Actions gets the
            // delegate that was passed in.
            val cartViewModel: CartViewModel = koinInject()
            val cartFullScreenDelegate: FullScreenDelegate = koinInject()
            val confirmLocationViewModel: ConfirmLocationViewModel = koinInject()
            CartViewV2(
                cartViewModel,
                cartV2Actions,
                cartFullScreenDelegate,
                confirmLocationViewModel,
                waterfallUpsellViewModel,
                koinInject<ToastQueueHandler>()
            )
        }
    }

    // The branches are checked in order and the first match wins, so a cart redirect takes
    // precedence over a screen or deals-list redirect in the same response. Each handled branch
    // ends by dispatching a reset event for its flag, because the block runs again on every
    // recomposition.
    fullScreenResponse?.apply {
        when {
            redirectToCart -> {
                if (shouldRedirectToCart.isTrue()) {
                    // The cart opens only after TRANSITION_DELAY, giving the full-screen
                    // transition time to finish, but the reset below is dispatched at once and
                    // does not wait for the delay.
                    coroutineScope.launch {
                        delay(TRANSITION_DELAY)
                        if (isCartNavBarEnabled) {
                            navController.navigate(Screens.Cart.route)
                        } else {
                            val cartState = FullScreenState.CART.apply {
                                fullScreenArgs = FullScreenArgs.Cart()
                            }
                            fullScreenDelegate.open(cartState)
                        }
                    }
                    fullScreenDelegate.dispatch(FullScreenEvent.ResetRedirectToCartResponse)
                } else {
                    // A cart redirect without shouldRedirectToCart only closes the flow, with no
                    // data refresh and no cart redirect.
                    fullScreenDelegate.dispatch(
                        FullScreenEvent.CloseFullScreenFlow(
                            false,
                            shouldFetchNewData = false,
                            shouldRedirectToCart = false
                        )
                    )
                }
            }
            redirectToScreen -> {
                // ResolveRoute is composable, so it runs only while this branch is being composed.
                ResolveRoute(
                    fullScreenResponse = this,
                    navController = navController
                )
                fullScreenDelegate.dispatch(FullScreenEvent.ResetRedirectToScreenResponse)
            }
            // Both flags are needed. A deals redirect on a flow that did not close successfully is
            // left unhandled.
            redirectToDealsList && successfullyClosed -> {
                navController.navigate(Screens.Deal.route) {
                    popUpTo(Screens.Home.route) {
                        inclusive = false
                    }
                }
                fullScreenDelegate.dispatch(FullScreenEvent.ResetRedirectToDealsResponse)
            }
        }
    }

    // The first callback opens the cart the same way as the other cart paths in this function. The
    // second resets the missing-deals response, closes the flow without a refresh, and shows Deal
    // directly above Home.
    MissingProductsAndDealsFlowHandler(
        fullScreenDelegate,
        waterfallUpsellViewModel,
        koinInject<ToastQueueHandler>(),
        {
            if (isCartNavBarEnabled) {
                navController.navigate(Screens.Cart.route)
            } else {
                val cartState = FullScreenState.CART.apply {
                    fullScreenArgs = FullScreenArgs.Cart()
                }
                fullScreenDelegate.open(cartState)
            }
        },
        {
            fullScreenDelegate.dispatch(FullScreenEvent.ResetIsMissingDealsResponse)
            fullScreenDelegate.dispatch(FullScreenEvent.CloseFullScreenFlow(false, shouldFetchNewData = false))
            navController.navigate(Screens.Deal.route) {
                popUpTo(Screens.Home.route) {
                    inclusive = false
                }
            }
        }
    )
}

/**
 * Turns the response's routeName into a Screens route with findRoute, defaulting to Home, then
 * navigates there with the screen name as an argument. For example, a routeName that resolves to
 * the More route makes the More destination read SCREEN_BUNDLE_KEY to choose its inner start
 * screen.
 */
@Composable
private fun ResolveRoute(
    fullScreenResponse: FullScreenResponse,
    navController: NavHostController
) {
    val result = fullScreenResponse.routeName.findRoute(
        Screens::class,
        Screens.Home.route
    )
    // A null screenName is replaced, so the key is always present in the bundle.
    val screenNameBundle = Bundle().apply {
        putString(
            SCREEN_BUNDLE_KEY,
            fullScreenResponse.screenName ?: ""
        )
    }
    // Navigating by node id is used because that NavController.navigate overload accepts an
    // argument bundle. When no node matches the route, nothing happens.
    val navGraphId = navController.graph.findNode(result)?.id
    if (navGraphId != null) {
        // launchSingleTop avoids stacking a second copy of a destination that is already on top,
        // and restoreState brings back any saved state for it.
        navController.navigate(navGraphId, screenNameBundle, navOptions {
            launchSingleTop = true
            restoreState = true
            // Everything above Home is cleared first, so the target ends up directly above Home.
            popUpTo(Screens.Home.route) {
                inclusive = false
            }
        })
    }
}

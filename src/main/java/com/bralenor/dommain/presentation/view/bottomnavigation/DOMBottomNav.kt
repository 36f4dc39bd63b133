/*
 * Hosts the main tab shell: a Compose screen that connects a bottom bar, the tab content and a
 * full-screen overlay layer to shared navigation controllers and a full-screen delegate. The
 * delegate's state flow is collected here, and each new state is passed to analytics together with
 * whether its route already has earlier navigation on the stack. Deep-link parameters send the
 * user to a tab destination or open a full-screen state, once for each distinct value. The tab
 * navController is shared by the bar, the tab content and the full-screen layer, which is drawn
 * last so it sits above the scaffold.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueViewListener
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dommain.presentation.component.NoNetworkBanner
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavigation
import com.bralenor.dommain.presentation.viewmodel.DeviceViewModel
import com.bralenor.dompiecraftdsm.theme.DomColor
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The opt-in is required because testTagsAsResourceId, used on the outer Box, is an experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DOMBottomNav(
    data: DOMBottomNavData,
    navController: NavHostController = rememberAutoTaggingNavController(),
    globalNavController: NavHostController = rememberAutoTaggingNavController(),
    fullScreenDelegate: FullScreenDelegate = koinInject(),
    analyticsIterator: AnalyticsInteractor = koinInject(),
) {
    // Reading value directly gives a snapshot for this composition, and each new emission triggers
    // recomposition with the new state.
    val state = fullScreenDelegate.observeState()
        .collectAsState().value

    // Keyed on state, so the effect restarts only when the collected state changes and not when an
    // equal value is emitted again.
    LaunchedEffect(state) {
        // The with block makes the FullScreenDelegate companion the receiver, which the
        // hasPreviousNavigationOnStack call needs; the check runs when the state changes.
        analyticsIterator.validateFullScreen(
            state,
            with(FullScreenDelegate) { fullScreenDelegate.hasPreviousNavigationOnStack(state.route) }
        )
    }

    // Deep links: coupon or order type open deals, otherwise reset password or rewards
    LaunchedEffect(data.deepLinkParams) {
        // Coupon and order type are checked first, so they take priority; with a coupon code and a
        // reset token both present, only Deal opens and the token is ignored.
        val couponCode = data.deepLinkParams.couponCode
        val orderType = data.deepLinkParams.orderType
        val resetPasswordToken = data.deepLinkParams.resetPasswordToken

        if (
            !couponCode.isNullOrBlank() || !orderType.isNullOrBlank()
        ) {
            // Popping to Home without removing it leaves Home directly under Deal, so Back from
            // Deal returns to Home.
            navController.navigate(Screens.Deal.route) {
                popUpTo(Screens.Home.route) {
                    inclusive = false
                }
            }
        } else {
            if (!resetPasswordToken.isNullOrBlank()) {
                // The arguments are set on RESET_PASSWORD before open is called, so the delegate
                // receives the state with its arguments already attached; the token was checked as
                // non-blank just above.
                FullScreenState.RESET_PASSWORD.apply {
                    setFullScreenArgs(
                        FullScreenArgs.ResetPassword(data.deepLinkParams.resetPasswordToken!!)
                    )
                    fullScreenDelegate.open(this)
                }
            } else if (data.deepLinkParams.navigateToRewards) {
                // Rewards are reached only when there is no coupon, order type or reset token.
                navController.navigate(Screens.Loyalty.route) {
                    popUpTo(Screens.Home.route) {
                        inclusive = false
                    }
                }
            }
        }
    }


    // The route is null until the graph has a current entry, so screen is then not found in
    // screensToIgnorePadding, unless that list contains null.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val screen = navBackStackEntry?.destination?.route

    Box(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // Toasts are shown from the outer Box, so they are not placed inside the scaffold's padded
        // content.
        ToastQueueViewListener(koinInject<ToastQueueHandler>())

        // Zero content insets stop the Scaffold from adding inset padding of its own, since the
        // outer systemBarsPadding and the inner safeDrawing padding already handle insets.
        Scaffold(
            modifier = Modifier.background(DomColor.bottomNavBackground),
            bottomBar = {
                DOMNavigationBar(
                    navController = navController,
                    loyaltyBadgeCount = data.availableRewardsAndDealsTotalCounter,
                    showCart = data.isCartNavBarEnabled
                ) { route ->
                    navController.navigate(route) {
                        // saveState here, together with restoreState below, keeps each tab's own
                        // back stack when the user switches away from it and back.
                        popUpTo(Screens.Home.route) {
                            inclusive = false
                            saveState = true
                        }
                        // Reselecting the current tab does not push a second copy of it.
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            },
            containerColor = Color.Transparent,
            contentColor = DomColor.bottomNavBackground,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(
                        // Listed screens keep no bottom padding
                        if (screen in screensToIgnorePadding) PaddingValues(
                            start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                            top = paddingValues.calculateTopPadding(),
                            end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                            bottom = 0.dp
                        ) else paddingValues
                    )
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.safeDrawing)
                    .background(DomColor.white)
            ) {
                Column {
                    // The banner sits above the tab content in the Column and pushes it down while
                    // it is shown.
                    NoNetworkBanner(koinViewModel<DeviceViewModel>())
                    DOMBottomNavigation(
                        navController = navController,
                        fullScreenDelegate = fullScreenDelegate,
                        deepLinkParams = data.deepLinkParams,
                        isCartNavBarEnabled = data.isCartNavBarEnabled
                    )
                }
            }
        }

        // Composed after the Scaffold, so full-screen content is drawn over the tabs and bar; it
        // gets both controllers, the delegate and analytics.
        DOMFullScreenNavigation(navController, globalNavController, fullScreenDelegate, analyticsIterator)
    }
}

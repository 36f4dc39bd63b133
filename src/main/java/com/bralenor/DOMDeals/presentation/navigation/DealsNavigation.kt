/*
 * Hosts the deals feature's two-screen navigation graph: a deals list and a deal details screen.
 * The composable builds a NavHost that starts on the list and connects each screen's callbacks
 * either to the outer DealsNavigationActions or to navigation inside this graph. Choosing a deal
 * pushes the details route with the deal code and a parcelable DealDetails in a bundle, and the
 * details destination reads them back. A saveable blocking flag, set by the list screen, shows a
 * BlockingView overlay and stops back presses on the list.
 */
package com.bralenor.domdeals.presentation.navigation

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.extensions.getString
import com.bralenor.domcommons.extensions.navigateBack
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.presentation.view.DealDetailsView
import com.bralenor.domdeals.presentation.view.DealsView
import com.bralenor.domdeals.presentation.viewAction.DealDetailsAction
import com.bralenor.domdeals.presentation.viewAction.DealsAction
import com.bralenor.domdeals.presentation.viewData.DealDetailsData
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent
import com.bralenor.domdeals.presentation.viewModel.DealDetailsViewModels
import com.bralenor.domdeals.presentation.viewModel.DealsViewModels
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.blockingview.BlockingView

/**
 * Bundle keys shared by both destinations: the list destination writes them and the details
 * destination reads them, so both sides must use the same key.
 */
const val ARG_TYPE_DEAL = "dealDetails"
const val ARG_TYPE_DEAL_CODE = "dealCode"
const val ARG_TYPE_DEAL_NAME = "dealName"

@Composable
fun DealsNavigation(
    viewModels: DealsNavigationViewModels,
    dealsNavigationActions: DealsNavigationActions,
    navHostController: NavHostController = rememberAutoTaggingNavController(),
    deepLinkParams: DeepLinkParams
) {
    val navController = navHostController

    // The flag starts false, and rememberSaveable keeps its value across configuration changes.
    val blockingState = rememberSaveable { mutableStateOf(false) }

    // This is drawn outside the NavHost, so the overlay does not belong to either destination.
    BlockingView(blockingState.value)

    NavHost(
        navController = navController,
        startDestination = DealsRoutes.DealsView.route,
        enterTransition = { fadeIn(animationSpec = tween(500)) },
        exitTransition = { fadeOut(animationSpec = tween(500)) }
    ) {
        composable(route = DealsRoutes.DealsView.route) {
            // Back navigation is ignored while the blocking overlay is shown
            BackPressHandler {
                if (blockingState.value.not()) {
                    dealsNavigationActions.onBackPressed()
                }
            }

            // These wrappers are rebuilt inside this destination from the shared instances in
            // DealsNavigationViewModels.
            val dealsViewModels =
                DealsViewModels(
                    viewModels.dealsViewModel,
                    viewModels.toastQueueHandler,
                    viewModels.waterfallUpsellViewModel,
                    viewModels.fullScreenDelegate
                )

            // The callbacks are positional. The third lets the list screen set the blocking flag.
            // The fifth bundles the selected code and details and hands them to navigateTo with
            // the details route and the list route.
            val dealsAction = DealsAction(
                dealsNavigationActions.onDealAdded,
                { dealsNavigationActions.onNavigateToCart() },
                { blockingState.value = it },
                { dealsNavigationActions.onBackPressed() },
                { dealCode, dealDetails ->
                    navController.navigateTo(
                        bundleOf(
                            ARG_TYPE_DEAL_CODE to dealCode,
                            ARG_TYPE_DEAL to dealDetails
                        ),
                        DealsRoutes.DealDetailsView.route,
                        DealsRoutes.DealsView.route
                    )
                },
                dealsNavigationActions.onNavigateToLoyalty,
                dealsNavigationActions.onNavigateToMenu
            )
            DealsView(
                deepLinkParams,
                dealsViewModels,
                dealsAction
            )
        }

        // getString reads the code that the list destination stored under ARG_TYPE_DEAL_CODE.
        composable(route = DealsRoutes.DealDetailsView.route) { navBackStackEntry ->
            val dealCode = navBackStackEntry.getString(ARG_TYPE_DEAL_CODE)
            // dealDetails is null when the entry has no arguments. On API 33 and above the typed
            // getParcelable is used. Older versions use the deprecated untyped call with a safe
            // cast, so a value of another type gives null instead of a cast exception.
            val dealDetails = navBackStackEntry.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(ARG_TYPE_DEAL, DealDetails::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(ARG_TYPE_DEAL) as? DealDetails
                }
            }
            // The third DealDetailsData argument is always true here. Back from details calls
            // navigateBack inside this graph, while the list screen's back goes to the outer
            // onBackPressed. The close callback forwards the message and success flag to the
            // full-screen delegate. The two upsell callbacks become OnUpsellQuickAdd and
            // OnAddPendingDealUpsell events on the details view model.
            DealDetailsView(
                DealDetailsData(
                    dealCode,
                    dealDetails,
                    true
                ),
                DealDetailsAction(
                    dealsNavigationActions.onDealAdded,
                    dealsNavigationActions.onNavigateToLoyalty,
                    { navController.navigateBack() },
                    { successMessage, isSuccess ->
                        viewModels.fullScreenDelegate.onCloseDDP(
                            successMessage,
                            isSuccess
                        )
                    },
                    { productCode, slotDealCode ->
                        viewModels.dealDetailsViewModel.dispatch(
                            DealDetailsEvent.OnUpsellQuickAdd(
                                productCode,
                                slotDealCode
                            )
                        )
                    },
                    { dealCode, upsellCode, message ->
                        viewModels.dealDetailsViewModel.dispatch(
                            DealDetailsEvent.OnAddPendingDealUpsell(
                                dealCode,
                                upsellCode,
                                message
                            )
                        )
                    }
                ),
                DealDetailsViewModels(
                    viewModels.dealDetailsViewModel,
                    viewModels.toastQueueHandler,
                    viewModels.fullScreenDelegate,
                    viewModels.waterfallUpsellViewModel
                )
            )
        }
    }
}

/*
 * Builds the carryout-type confirmation screen. Each composition reads the selected store from the
 * back-stack arguments and wraps it in view data. It then hands the view callbacks that close the
 * full-screen flow, open store info, pop back, or block iteration through ServiceMethodAction. The
 * companion helpers do the navigation and dispatch work, so the lambdas only forward to them. The
 * ViewModel and the full-screen delegate both come from the shared
 * ServiceMethodNavigationViewModels holder.
 */
package com.bralenor.domservicemethod.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domservicemethod.data.choosecarryoutstore.StoreUiModel
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewData
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeView

internal class ConfirmCarryoutTypeDestination(
    private val action: ServiceMethodAction,
    private val serviceMethodMainNavController: NavController,
    private val viewModels: ServiceMethodNavigationViewModels,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // This runs on every composition, so the back behaviour is set again to pop this
        // controller each time the destination recomposes.
        action.overridePopBack(
            { serviceMethodMainNavController.popBackStack() },
        )

        val arguments = backStackEntry.arguments

        // The as? cast gives null instead of throwing when the bundle is null, the key is missing
        // or the value is not a StoreUiModel, so the view data may carry a null store.
        val storeUiModel = arguments?.getSerializable(
            "SELECTED_STORE_DATA",
        ) as? StoreUiModel

        val viewData = ConfirmCarryoutTypeViewData(selectedStore = storeUiModel)

        // Each lambda only forwards to a companion helper. updateTopBarData is passed straight
        // through from ServiceMethodAction.
        val viewAction = ConfirmCarryoutTypeViewAction(
            closeFlowAction = { shouldUpdateOrder, showNewOrderNowEta ->
                closeFullScreenFlow(viewModels, shouldUpdateOrder, showNewOrderNowEta)
            },
            navigateToStoreSelectionAction = { selectedStoreUiModel ->
                navigateToStoreInfo(serviceMethodMainNavController, selectedStoreUiModel)
            },
            updateTopBarData = action.updateTopBarData,
            openStoreMapAction = {
                popBackStackAfterCancel(serviceMethodMainNavController)
            },
            blockIterationAction = { block ->
                blockIteration(action, block)
            },
        )

        ConfirmCarryoutTypeView(
            data = viewData,
            action = viewAction,
            viewModel = viewModels.confirmCarryoutTypeViewModel,
        )
    }

    private companion object {

        /**
         * The view chooses shouldUpdateOrder and showNewOrderNowEta, while shouldUpdateTabs and
         * showNewOrderPendingEta are always sent as true from this screen.
         */
        fun closeFullScreenFlow(
            viewModels: ServiceMethodNavigationViewModels,
            shouldUpdateOrder: Boolean,
            showNewOrderNowEta: Boolean,
        ) {
            viewModels.fullScreenDelegate.dispatch(
                fullScreenEvent = FullScreenEvent.CloseFullScreenFlow(
                    shouldUpdateTabs = true,
                    shouldUpdateOrder = shouldUpdateOrder,
                    showNewOrderNowEta = showNewOrderNowEta,
                    showNewOrderPendingEta = true,
                ),
            )
        }

        fun blockIteration(
            action: ServiceMethodAction,
            block: Boolean,
        ) {
            action.blockIteration(block)
        }

        fun popBackStackAfterCancel(
            navController: NavController,
        ) {
            navController.popBackStack()
        }

        /**
         * Only the store's id is written under SELECTED_STORE_DATA, or null when no model is
         * given, and ShowStoreInfoDestination reads that key with getString. The
         * ConfirmCarryoutType route is passed as popUpToRoute.
         */
        fun navigateToStoreInfo(
            navController: NavController,
            selectedStoreUiModel: StoreUiModel?,
        ) {
            navController.navigateTo(
                arguments = bundleOf(
                    "SELECTED_STORE_DATA" to selectedStoreUiModel?.id,
                ),
                route = ServiceMethodRoutes.ShowStoreInfo.route,
                popUpToRoute = ServiceMethodRoutes.ConfirmCarryoutType.route,
            )
        }
    }
}

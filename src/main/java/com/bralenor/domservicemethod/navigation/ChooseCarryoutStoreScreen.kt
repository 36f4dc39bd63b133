/*
 * Builds the carryout store selection destination. It reads search form data from the navigation
 * arguments and merges it with the auto-fill state into view data. It then gives the view
 * callbacks that navigate forward or back. Back handling is registered twice, once for the system
 * back press and once through the overridePopBack hook. Both back paths clear map markers, set the
 * auto-fill flag to false and pop the address controller back to the search-store route. Forward
 * navigation to store confirmation and to the dispatch type form goes through the main controller
 * instead.
 */
package com.bralenor.domservicemethod.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapEvent
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewData
import com.bralenor.domservicemethod.data.choosecarryoutstore.StoreUiModel
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData
import com.bralenor.domservicemethod.view.choosecarryoutstore.ChooseCarryoutStoreView

/**
 * The screen is itself the destination content lambda, so a graph can register an instance
 * directly. The isAutoFillCarryoutForm state is read here and also written by the back callbacks,
 * so anyone holding the same state sees the reset.
 */
internal class ChooseCarryoutStoreScreen(
    private val viewModels: ServiceMethodNavigationViewModels,
    private val isAutoFillCarryoutForm: MutableState<Boolean>,
    private val serviceMethodAddressNavController: NavController,
    private val action: ServiceMethodAction,
    private val serviceMethodMainNavController: NavController,
    private val autoFillZipCode: MutableState<String>,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, state: NavBackStackEntry) {
        // remember keyed on these three inputs keeps one callback instance across recompositions
        // and rebuilds it only when one of them changes.
        BackPressHandler(onBackPressed = remember(
            viewModels,
            isAutoFillCarryoutForm,
            serviceMethodAddressNavController
        ) {
            popToSearchStoreFromBack(
                viewModels,
                serviceMethodAddressNavController,
                isAutoFillCarryoutForm
            )
        })

        // The same pop behaviour is handed to the action's override hook, so back requested from
        // outside the view ends where a system back press does.
        action.overridePopBack.invoke(remember(
            viewModels,
            isAutoFillCarryoutForm,
            serviceMethodAddressNavController
        ) {
            popToSearchStoreFromBack(
                viewModels,
                serviceMethodAddressNavController,
                isAutoFillCarryoutForm
            )
        })

        // A missing bundle, a missing key or a value of another type all give null here instead of
        // throwing.
        val storeFormData =
            state.arguments?.getSerializable("CARRYOUT_FORM_DATA") as? SearchCarryoutStoreFormData

        // Without form data the auto-filled zip code is used and state and city stay empty
        val uiState = ChooseCarryoutStoreViewData(
            zipCode = storeFormData?.zipCode ?: autoFillZipCode.value,
            state = storeFormData?.state.orEmpty(),
            city = storeFormData?.city.orEmpty(),
            isAutoFillCarryoutForm = isAutoFillCarryoutForm.value
        )

        ChooseCarryoutStoreView(
            viewData = uiState,
            viewAction = ChooseCarryoutStoreViewAction(
                navigateToConfirmCarryoutType = remember(serviceMethodMainNavController) {
                    // Forward navigation uses the main controller, while every back path on this
                    // screen uses the address controller.
                    navigateToConfirmCarryoutType(serviceMethodMainNavController)
                },
                popBackStack = remember(viewModels, isAutoFillCarryoutForm, serviceMethodAddressNavController){
                    popToSearchStoreOnClose(
                        viewModels,
                        serviceMethodAddressNavController,
                        isAutoFillCarryoutForm
                    )
                },
                updateTopBarData = action.updateTopBarData,
                navigateToChangeDispatchType = remember(serviceMethodMainNavController) {
                    navigateToDispatchTypeForm(serviceMethodMainNavController)
                }
            ),
            viewModel = viewModels.chooseCarryoutStoreViewModel,
            dynamicMapViewModel = viewModels.dynamicMapViewModel
        )
    }

    companion object {
        /**
         * Close from the view. It runs the same three steps as the back paths: clear markers,
         * reset auto-fill, then pop.
         */
        private fun popToSearchStoreOnClose(
            models: ServiceMethodNavigationViewModels,
            navController: NavController,
            isAutoFill: MutableState<Boolean>,
        ): () -> Unit {
            return {
                // Markers are cleared before the pop, so the shared map view model holds none when
                // the search destination shows again.
                models.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                isAutoFill.value = false
                // inclusive = false removes the entries above SearchCarryoutStore and keeps that
                // entry. If the route is not on the stack, the call returns false and nothing is
                // popped.
                navController.popBackStack(
                    route = ServiceMethodRoutes.SearchCarryoutStore.route,
                    inclusive = false,
                )
            }
        }

        /**
         * This has the same body as popToSearchStoreOnClose and serves the system back press and
         * the overridePopBack hook.
         */
        private fun popToSearchStoreFromBack(
            models: ServiceMethodNavigationViewModels,
            navController: NavController,
            isAutoFill: MutableState<Boolean>,
        ): () -> Unit {
            return {
                models.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                isAutoFill.value = false
                navController.popBackStack(
                    route = ServiceMethodRoutes.SearchCarryoutStore.route,
                    inclusive = false,
                )
            }
        }

        /**
         * The chosen store is bundled under SELECTED_STORE_DATA, and this screen's own route is
         * given as the parent.
         */
        private fun navigateToConfirmCarryoutType(navController: NavController): (StoreUiModel) -> Unit {
            return { model ->
                navController.navigateTo(
                    arguments = bundleOf("SELECTED_STORE_DATA" to model),
                    route = ServiceMethodRoutes.ConfirmCarryoutType.route,
                    parentRoute = ServiceMethodRoutes.ChooseCarryoutStore.route,
                )
            }
        }

        /**
         * The argument is fixed to DispatchType.DELIVERY, and the parent route is
         * ChooseDispatchType rather than this screen's route.
         */
        private fun navigateToDispatchTypeForm(navController: NavController): () -> Unit {
            return {
                navController.navigateTo(
                    arguments = bundleOf("DISPATCH_TYPE_DATA" to DispatchType.DELIVERY),
                    route = ServiceMethodRoutes.DispatchTypeForm.route,
                    parentRoute = ServiceMethodRoutes.ChooseDispatchType.route,
                )
            }
        }
    }
}

/*
 * Builds the carryout store search destination. It fills the form from the auto-fill zip code and
 * shows the shared expanded state. It also gives the view a callback that carries submitted form
 * data forward to store selection. Both back paths clear markers on the shared dynamic map view
 * model and then pop the main controller. Forward navigation goes through the address controller.
 * ChooseCarryoutStoreScreen reads the CARRYOUT_FORM_DATA key written here back from its own entry
 * arguments.
 */
package com.bralenor.domservicemethod.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapEvent
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreAction
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewData
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewState
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreView

internal class SearchCarryoutStoreScreen(
    private val action: ServiceMethodAction,
    private val viewModels: ServiceMethodNavigationViewModels,
    private val serviceMethodMainNavController: NavController,
    private val states: ServiceMethodStates,
    private val serviceMethodAddressNavController: NavController,
    private val autoFillZipCode: MutableState<String>,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, state: NavBackStackEntry) {
        // Each of the override hook and the system back press gets its own callback, both
        // remembered on viewModels and the main controller, and both do the same work.
        action.overridePopBack.invoke(remember(viewModels, serviceMethodMainNavController) {
            clearMarkersAndPopBack(
                viewModels,
                serviceMethodMainNavController
            )
        })
        BackPressHandler(onBackPressed = remember(viewModels, serviceMethodMainNavController) {
            clearMarkersOnBackPress(
                viewModels,
                serviceMethodMainNavController
            )
        })

        // The auto-fill zip is the only value passed into the view data here.
        val uiState = SearchCarryoutStoreViewData(
            zip = autoFillZipCode.value,
        )

        // Expanded state is kept in a separate view state object from the form view data.
        val expandedStates = SearchCarryoutStoreViewState(
            isExpanded = states.isExpanded.value,
        )

        SearchCarryoutStoreView(
            viewData = uiState,
            viewState = expandedStates,
            viewAction = SearchCarryoutStoreAction(
                navigateToChooseCarryoutStore = remember(serviceMethodAddressNavController) {
                    navigateToChooseCarryoutStore(
                        serviceMethodAddressNavController
                    )
                },
                updateTopBarData = remember(action) { updateTopBar(action) },
            ),
            viewModel = viewModels.searchCarryoutStoreViewModel,
        )
    }

    companion object {
        private fun clearMarkersAndPopBack(
            models: ServiceMethodNavigationViewModels,
            navController: NavController,
        ): () -> Unit {
            return {
                // Markers are cleared first, so the shared map view model holds none once this
                // destination is popped.
                models.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                // This pops the main controller, not the address controller used for the forward
                // step to store selection.
                navController.popBackStack()
            }
        }

        private fun clearMarkersOnBackPress(
            models: ServiceMethodNavigationViewModels,
            navController: NavController,
        ): () -> Unit {
            return {
                models.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                navController.popBackStack()
            }
        }

        /**
         * The wrapper reads action.updateTopBarData at call time rather than capturing it once.
         */
        private fun updateTopBar(action: ServiceMethodAction): (FullScreenDataState) -> Unit {
            return {
                action.updateTopBarData.invoke(it)
            }
        }

        private fun navigateToChooseCarryoutStore(
            navController: NavController,
        ): (data: SearchCarryoutStoreFormData) -> Unit {
            // The form data goes under CARRYOUT_FORM_DATA. ChooseCarryoutStoreScreen reads it back
            // with as?, so if the value is missing or of another type, that screen falls back to
            // the auto-fill zip.
            return { formData ->
                navController.navigateTo(
                    arguments = bundleOf("CARRYOUT_FORM_DATA" to formData),
                    route = ServiceMethodRoutes.ChooseCarryoutStore.route,
                    parentRoute = ServiceMethodRoutes.SearchCarryoutStore.route,
                )
            }
        }
    }
}

/*
 * Builds the delivery address form destination. It wires both back paths to a single pop on the
 * main controller and maps the shared expanded flag into view state. It also gives the view a
 * callback that carries the entered full address to the confirm-address destination. Top bar
 * updates from the view are forwarded to the shared action.
 */
package com.bralenor.domservicemethod.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewAction
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormView

internal class DeliveryAddressFormScreen(
    private val action: ServiceMethodAction,
    private val serviceMethodMainNavController: NavController,
    private val states: ServiceMethodStates,
    private val viewModels: ServiceMethodNavigationViewModels,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, state: NavBackStackEntry) {
        // Unlike the carryout screens, neither back path clears map markers or resets auto-fill.
        // Both paths only pop the main controller.
        action.overridePopBack.invoke(remember(serviceMethodMainNavController) {
            popBackStack(serviceMethodMainNavController)
        })
        BackPressHandler(onBackPressed = remember(serviceMethodMainNavController) {
            handleBackPress(
                serviceMethodMainNavController
            )
        })

        // Only the expanded flag is taken from the shared states, and a new view state object is
        // built on every recomposition.
        val uiState = DeliveryAddressFormViewState(
            isExpanded = states.isExpanded.value,
        )

        DeliveryAddressFormView(
            state = uiState,
            viewAction = DeliveryAddressFormViewAction(
                updateTopBarData = remember(action) { updateTopBar(action) },
                navigateToConfirmDeliveryAddress = remember(serviceMethodMainNavController) {
                    navigateToConfirmDeliveryAddress(
                        serviceMethodMainNavController
                    )
                },
            ),
            viewModel = viewModels.deliveryAddressFormViewModel,
        )
    }

    companion object {
        /**
         * popBackStack() with no arguments removes only the top entry and returns false when
         * nothing can be popped.
         */
        private fun popBackStack(navController: NavController): () -> Unit {
            return {
                navController.popBackStack()
            }
        }

        private fun handleBackPress(navController: NavController): () -> Unit {
            return {
                navController.popBackStack()
            }
        }

        /**
         * The wrapper reads action.updateTopBarData each time it is called, instead of capturing
         * the function once.
         */
        private fun updateTopBar(action: ServiceMethodAction): (FullScreenDataState) -> Unit {
            return {
                action.updateTopBarData.invoke(it)
            }
        }

        /**
         * The address is bundled under DELIVERY_FORM_DATA, and this screen's own route is given as
         * the parent route.
         */
        private fun navigateToConfirmDeliveryAddress(navController: NavController): (fullAddress: DeliveryAddressFullAddressData) -> Unit {
            return { fullAddress ->
                navController.navigateTo(
                    arguments = bundleOf("DELIVERY_FORM_DATA" to fullAddress),
                    route = ServiceMethodRoutes.ConfirmDeliveryAddress.route,
                    parentRoute = ServiceMethodRoutes.DeliveryAddressForm.route,
                )
            }
        }
    }
}

/*
 * Lays out the service-method flow as a column, with a dynamic map on top and a nested NavHost
 * below that starts at the dispatch-type chooser. The map's expanded flag lives in the shared
 * ServiceMethodStates, so both the map toggle and the destinations read and write the same value.
 * Delivery coordinates from the confirm-delivery view model are sent on to the map view model as
 * show-location events. buildNavGraph gives each route its own destination class, built with the
 * nested controller plus some mix of the shared action, states and view models.
 */
package com.bralenor.domservicemethod.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapView
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewActions
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewState
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapEvent
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun ServiceMethodNavigation(
    action: ServiceMethodAction,
    state: ServiceMethodStates,
    serviceMethodMainNavController: NavHostController = rememberAutoTaggingNavController(true),
    viewModels: ServiceMethodNavigationViewModels
) {
    // This can be null, so the map toggle below hides the keyboard only when a controller is
    // present.
    val keyboardController = LocalSoftwareKeyboardController.current

    // A new value recomposes this block, but LaunchedEffect restarts only when the list's key
    // changes, so an equal list is not sent again and a null list sends nothing.
    viewModels.confirmDeliveryAddressViewModel.deliveryAddressLatLngState.collectAsState().value.let { deliveryLatLngList ->
        LaunchedEffect(deliveryLatLngList) {
            deliveryLatLngList?.let {
                viewModels.dynamicMapViewModel.dispatch(DynamicMapEvent.OnShowDeliveryLocation(it))
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The state is rebuilt from the shared flag on every composition, so any write to
        // isExpanded, including a collapse from the chooser screen, shows up on the map.
        DomDynamicMapView(
            viewModel = viewModels.dynamicMapViewModel,
            state = DomDynamicMapViewState(isExpanded = state.isExpanded.value, isExpandable = state.isExpandable),
            actions = DomDynamicMapViewActions({
                // Hide the keyboard before the map gets expanded
                if (state.isExpanded.value.isFalse() && keyboardController != null) {
                    keyboardController.hide()
                }
                // For example, tapping while collapsed hides the keyboard and then sets the flag
                // to true, while tapping while expanded just sets it to false.
                state.isExpanded.value = !state.isExpanded.value
            })
        )


        // Every route change fades the old content out and the new content in, and each fade uses
        // the same duration.
        NavHost(
            navController = serviceMethodMainNavController,
            startDestination = ServiceMethodRoutes.ChooseDispatchType.route,
            modifier = Modifier.padding(start = DomSize.medium, top = DomSize.medium, end = DomSize.medium),
            enterTransition = { fadeIn(tween(durationMillis = CONTENT_ANIMATION_DURATION)) },
            exitTransition = { fadeOut(tween(durationMillis = CONTENT_ANIMATION_DURATION)) },
            builder = {
                buildNavGraph(
                    action = action,
                    navController = serviceMethodMainNavController,
                    states = state,
                    models = viewModels,
                    navGraphBuilder = this
                )
            }

        )
    }
}



/**
 * Registers five routes. Each destination object is created inside its composable lambda, so it
 * keeps nothing beyond the arguments passed here.
 */
private fun buildNavGraph(
    action: ServiceMethodAction,
    navController: NavHostController,
    states: ServiceMethodStates,
    models: ServiceMethodNavigationViewModels,
    navGraphBuilder: NavGraphBuilder
) {

    navGraphBuilder.apply {
        composable(route = ServiceMethodRoutes.ChooseDispatchType.route) {
            ChooseDispatchTypeDestination(
                action = action,
                serviceMethodMainNavController = navController,
                state = states
            ).invoke(it)
        }

        composable(route = ServiceMethodRoutes.DispatchTypeForm.route) {
            DispatchTypeFormDestination(
                models,
                action = action,
                serviceMethodMainNavController = navController,
                state = states
            ).invoke(it)
        }

        composable(route = ServiceMethodRoutes.ConfirmDeliveryAddress.route) {
            ConfirmDeliveryAddressDestination(
                models = models,
                navController = navController,
                action = action
            ).invoke(it)
        }
        composable(route = ServiceMethodRoutes.ConfirmCarryoutType.route) {
            ConfirmCarryoutTypeDestination(action, navController, models).invoke(it)
        }
        composable(route = ServiceMethodRoutes.ShowStoreInfo.route) {
            ShowStoreInfoDestination(action, navController).invoke(it)
        }
    }
}

private const val AUTO_FILL_CARRYOUT_FORM = "AUTO_FILL_CARRYOUT_FORM"
private const val AUTO_FILL_CARRYOUT_ZIP_CODE = "AUTO_FILL_CARRYOUT_ZIP_CODE"
private const val CARRYOUT_FORM_DATA = "CARRYOUT_FORM_DATA"
/**
 * Given in milliseconds to tween, so each fade lasts 500 ms.
 */
private const val CONTENT_ANIMATION_DURATION = 500
private const val DELIVERY_FORM_DATA = "DELIVERY_FORM_DATA"
/**
 * Same text as the literal key under which the chooser destination stores the selected
 * DispatchType.
 */
private const val DISPATCH_TYPE_DATA = "DISPATCH_TYPE_DATA"
private const val SELECTED_STORE_DATA = "SELECTED_STORE_DATA"

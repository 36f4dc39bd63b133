/*
 * Shows the screen for choosing a dispatch type inside the nested service-method navigation. Each
 * time invoke composes, it points the shared back action at navigateUp on the nested controller.
 * It also gives the view one callback that opens the form route and one that collapses the shared
 * map, and renders the view with a view model taken from Koin. The chosen DispatchType is passed
 * to the next route inside a bundle under the DISPATCH_TYPE_DATA key.
 */
package com.bralenor.domservicemethod.navigation

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domservicemethod.data.choosedispatchtype.ChooseDispatchTypeAction
import com.bralenor.domservicemethod.view.ChooseDispatchTypeView
import com.bralenor.domservicemethod.viewmodel.ChooseDispatchTypeViewModel

import org.koin.compose.koinInject

class ChooseDispatchTypeDestination(
    private val action: ServiceMethodAction,
    private val serviceMethodMainNavController: NavHostController,
    private val state: ServiceMethodStates
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // This runs on every recomposition, so the back action is registered again each time and
        // keeps pointing at this screen's controller.
        action.overridePopBack { popBack(serviceMethodMainNavController) }
        val chooseDispatchTypeAction = ChooseDispatchTypeAction(
            onDispatchTypeSelected = {
                onDispatchTypeSelected(serviceMethodMainNavController, it)
            },
            onCollapseExpandable = {
                collapseExpanded(state)
            },
            topBarData = action.updateTopBarData

        )
        ChooseDispatchTypeView(chooseDispatchTypeAction, koinInject<ChooseDispatchTypeViewModel>())
    }

    private fun onDispatchTypeSelected(navController: NavHostController, type: DispatchType) {
        // This literal has the same text as the private DISPATCH_TYPE_DATA constant in
        // ServiceMethodNavigation.kt, so renaming one leaves the two keys different.
        val dispatchTypeData = bundleOf(
            "DISPATCH_TYPE_DATA" to type
        )
        navController.navigateTo(dispatchTypeData,
            ServiceMethodRoutes.DispatchTypeForm.route, ServiceMethodRoutes.ChooseDispatchType.route)
    }

    private fun collapseExpanded(states: ServiceMethodStates) {
        // The flag is written only when the map is expanded, so a collapse request on a map that
        // is already collapsed changes nothing.
        if (states.isExpanded.value) {
            states.isExpanded.value = false
        }
    }

    private fun popBack(navController: NavHostController) {
        navController.navigateUp()
    }
}

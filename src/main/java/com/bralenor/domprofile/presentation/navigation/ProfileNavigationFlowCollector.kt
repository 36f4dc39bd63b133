/*
 * Turns each back-stack entry it receives into top-bar data for the profile bottom sheet. emit
 * reads the entry's destination route, asks ProfileBottomSheetAppearance for each title, color and
 * button setting, packs them into a FullScreenDataState and passes it to updateTopBarData. Nothing
 * is kept between entries, so each emission is built from its own route alone.
 */
package com.bralenor.domprofile.presentation.navigation

import androidx.navigation.NavBackStackEntry
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileNavigationFlowCollector(
    private val bottomSheetAppearance: ProfileBottomSheetAppearance,
    private val previousScreen: (() -> Unit)?,
    private val startDestination: String,
    private val updateTopBarData: (FullScreenDataState) -> Unit
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        // The route may be null; every lookup then uses its default.
        val route = value.destination.route
        val title = bottomSheetAppearance.getTitleForRoute(route, "")
        val titleColor = bottomSheetAppearance.getTitleColorForRoute(route)
        // A non-null previousScreen turns the back button on for every route; e.g. Signin with a
        // Signup start destination shows it only then.
        val showBackButton = previousScreen != null || bottomSheetAppearance.showBackButtonForRoute(startDestination, route)
        val showCloseButton = bottomSheetAppearance.showCloseButtonForRoute(route)
        val headerColor = bottomSheetAppearance.getHeaderColorForRoute(route)
        val headerDividerColor = bottomSheetAppearance.getHeaderDividerColorForRoute(route)
        val closeButtonBackground = bottomSheetAppearance.getCloseButtonBackgroundColor(route)
        val showDismissButton = bottomSheetAppearance.showDismissButtonForRoute(route)

        val topBarData = FullScreenDataState(
            title = title,
            titleColor = titleColor,
            showBack = showBackButton,
            showClose = showCloseButton,
            headerColor = headerColor,
            headerDividerColor = headerDividerColor,
            closeButtonBackgroundColor = closeButtonBackground,
            showDismissButton = showDismissButton
        )

        updateTopBarData(topBarData)
    }
}

package com.bralenor.domservicemethod.presentation.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import kotlinx.coroutines.flow.FlowCollector

/**
 * Listens to the [NavBackStackEntry] backStack.
 * @param orderSettingsNavigationAppearance UI details to display for the order settings navigation.
 * @param action Actions to perform on backstack change.
 * @param currentFullScreenDataState Current [FullScreenDataState] reported by the order settings backstack.
 */
internal class OrderSettingsNavigationCollector(
    private val orderSettingsNavigationAppearance: OrderSettingsNavigationAppearance,
    private val action: OrderSettingsNavigationAction,
    private val currentFullScreenDataState: MutableState<FullScreenDataState>
) : FlowCollector<NavBackStackEntry> {
    /**
     * Runs once per back stack emission; every change rebuilds the whole top bar state rather than
     * patching fields. On the details root route, back arrow and dismiss-with-title are both
     * hidden while close stays shown.
     */
    override suspend fun emit(value: NavBackStackEntry) {
        // Route may be null, which gives an empty title and shows back and dismiss, since null
        // never equals the details route.
        val topRoute = value.destination.route
        val newFullScreenDataState = FullScreenDataState(
            orderSettingsNavigationAppearance.getTitleForRoute(topRoute),
            null,
            showBack = orderSettingsNavigationAppearance.showBackButtonForRoute(topRoute),
            showClose = orderSettingsNavigationAppearance.showCloseButtonForRoute(topRoute),
            headerColor = DomColor.regularSecondaryBackground,
            contentColor = DomColor.regularPrimaryBackground,
            showDismissButton = orderSettingsNavigationAppearance.showDismissButtonForRoute(topRoute)
        )
        // The callback fires before the MutableState is written, so a listener reading
        // currentFullScreenDataState inside it still sees the previous value.
        action.updateTopBarData.invoke(newFullScreenDataState)
        currentFullScreenDataState.value = newFullScreenDataState
    }
}

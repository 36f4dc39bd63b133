/*
 * Receives navigation back stack entries from a flow and turns each one into the cart sheet's top
 * bar state. For each entry it asks CartBottomSheetAppearance for the title, back and close
 * visibility and back label. It adds fixed header and content colors, then pushes the result
 * through updateTopBarData.
 */
package com.bralenor.dommain.presentation.view.cart

import androidx.navigation.NavBackStackEntry
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import kotlinx.coroutines.flow.FlowCollector

internal class CartNavigationContentCollector(
    private val bottomSheetAppearance: CartBottomSheetAppearance,
    private val updateTopBarData: (FullScreenDataState) -> Unit,
    private val checkoutViewModel: CheckoutViewModel
): FlowCollector<NavBackStackEntry> {
    override suspend fun emit(entry: NavBackStackEntry) {
        val dataState = FullScreenDataState(
            title = bottomSheetAppearance.getTitleForRoute(entry.destination.route),
            showBack = bottomSheetAppearance.showBackButtonForRoute(entry.destination.route),
            showClose = bottomSheetAppearance.showCloseButtonForRoute(entry.destination.route),
            headerColor = DomColor.regularSecondaryBackground,
            contentColor = DomColor.regularPrimaryBackground,
            backText = bottomSheetAppearance.getBackTextForRoute(entry.destination.route)
        )
        updateTopBarData(dataState)
        // If the user navigates back to cart screen it means that app should reset gift card info
        if (entry.destination.route == CartNavigationScreens.Cart.route) {
            // Runs on every emission for the Cart route, including the first one, not only on back
            // navigation.
            checkoutViewModel.resetGiftCardState()
        }
    }
}

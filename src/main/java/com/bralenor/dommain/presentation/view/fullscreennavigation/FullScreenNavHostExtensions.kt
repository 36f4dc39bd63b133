package com.bralenor.dommain.presentation.view.fullscreennavigation

import androidx.navigation.NavController

import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.asMENUProductBuilder
import com.bralenor.domcommons.presentation.fullscreen.asMENUProductList
import com.bralenor.domcommons.presentation.fullscreen.asMenuCategoryList
import com.bralenor.dommain.presentation.view.bottomnavigation.Screens
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * Pops back to the home route, or navigates to it when it is not on the back stack.
 */
fun NavController.navigateBackToHomeRoot() {
    val screens: Screens = Screens.Home
    // popBackStack returns false when the home route is not on the back stack, so only then do we
    // navigate; inclusive = false keeps home itself as the top entry.
    if (!popBackStack(route = screens.route, inclusive = false)) {
        navigate(screens.route) {
            // Keep the graph's start destination on the back stack
            popUpTo(graph.startDestinationId) {
                inclusive = false
            }
            // Avoids stacking a second home entry if home is already on top.
            launchSingleTop = true
            // Home opens fresh rather than restoring any state saved for that route.
            restoreState = false
        }
    }
}

/**
 * Each cast yields null for other state types, and isTrue() turns null into false, so a state of
 * any other kind reports false.
 */
internal fun FullScreenState.isFromDealsView(): Boolean = asMenuCategoryList()?.isFromDealsView.isTrue() || asMENUProductList()?.isFromDealsView.isTrue()

/**
 * True when any one of the three state types carries its loyalty flag.
 */
internal fun FullScreenState.isFromLoyaltyView(): Boolean = asMENUProductBuilder()?.isAddDealFromLoyalty.isTrue() || asMenuCategoryList()?.isFromLoyaltyView.isTrue() || asMENUProductList()?.isFromLoyaltyView.isTrue()

internal fun FullScreenState.isEditMode(): Boolean = asMENUProductBuilder()?.isEditMode.isTrue()

// Returns true if the product builder was opened to add a product from up sell
internal fun FullScreenState.isAddProductFromUpSell(): Boolean = asMENUProductBuilder()?.isAddProductFromUpSell.isTrue()

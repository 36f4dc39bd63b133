/*
 * Implements the cart module's external actions by sending each request either to the main
 * navigation host or to the full-screen delegate. Checkout is the one action with two paths: it
 * uses the optional cart controller when one is given, and otherwise opens the full-screen cart.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController

import com.bralenor.domcart.presentation.actions.DOMCartExternalActions
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dommain.presentation.view.cart.CHECK_INTENT_ARG
import com.bralenor.dommain.presentation.view.cart.CartNavigationScreens

/**
 * cartNavController defaults to null. In that case, navigateToCheckout takes the full-screen path
 * instead of the cart graph.
 */
class CartV2Actions(
    private val navController: NavHostController,
    private val fullScreenDelegate: FullScreenDelegate,
    private val cartNavController: NavHostController? = null,
) : DOMCartExternalActions {

    override fun closeCartFlow() {
        navController.popBackStack()
    }

    override fun navigateToCheckout(checkIntentList: List<CheckIntent>?) {
        // Inside the cart flow, checkout is the cart graph's next page.
        cartNavController?.let {
            // This return exits navigateToCheckout, so the full-screen fallback runs only when
            // cartNavController is null. The list is copied into an ArrayList for the bundle, and
            // a null list is stored as null.
            return it.navigateTo(
                bundleOf(CHECK_INTENT_ARG to checkIntentList?.let { list -> ArrayList(list) }),
                CartNavigationScreens.Checkout.route,
                CartNavigationScreens.Cart.route,
            )
        }
        val state = FullScreenState.CART
        // The args are set on the state before open is called, so the delegate receives the
        // intents together with the state.
        state.fullScreenArgs = FullScreenArgs.Cart(intentList = checkIntentList)
        fullScreenDelegate.open(state)
    }

    override fun navigateToDeal(dealCode: String) {
        // The deal code travels with Screens.Deal.route as its callbackScreenKey, and
        // Screens.Menu.route is passed as the third navigateTo argument.
        navController.navigateTo(
            bundleOf(
                "externalDealCode" to dealCode,
                "callbackScreenKey" to Screens.Deal.route,
            ),
            Screens.ExternalDealDetails.route,
            Screens.Menu.route,
        )
    }

    override fun navigateToLoyalty() {
        navController.navigate(Screens.Loyalty.route)
    }

    override fun navigateToMenu() {
        navController.navigate(Screens.Menu.route)
    }

    /**
     * This uses the same Menu route as navigateToMenu.
     */
    override fun navigateToMenuStartPage() {
        navController.navigate(Screens.Menu.route)
    }

    override fun navigateToOrderSettings(storeInfo: StoreInfo) {
        val state = FullScreenState.ORDER_SETTINGS
        state.fullScreenArgs = FullScreenArgs.OrderSettings(storeInfo)
        fullScreenDelegate.open(state)
    }

    /**
     * The service method and store info screens open full-screen states without setting any args.
     */
    override fun navigateToServiceMethod() {
        fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
    }

    override fun navigateToStoreInfo() {
        fullScreenDelegate.open(FullScreenState.STORE_INFO)
    }
}

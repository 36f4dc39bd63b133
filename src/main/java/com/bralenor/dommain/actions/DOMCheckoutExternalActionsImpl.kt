/*
 * Turns each checkout navigation request into one of three moves: a route pushed on the cart
 * flow's NavController, a FullScreenState opened through the delegate, or an activity started from
 * the injected context. Full-screen arguments travel on the FullScreenState objects themselves.
 * They must therefore be assigned before open is called, which the also blocks do inline.
 */
package com.bralenor.dommain.actions

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.bralenor.domcheckout.infrastructure.PazeSupportActivity
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.TrackerDetails
import com.bralenor.dommain.presentation.view.cart.CartNavigationScreens

/**
 * Checkout's navigation: its information screens, sign-in, verification, terms and the confirmation are
 * destinations of the cart flow ([cartNavController]); order settings, service method and the tracker are
 * full-screen flows; PayPal and Paze run in their own activities.
 */
class DOMCheckoutExternalActionsImpl(
    private val cartNavController: NavController,
    private val fullScreenDelegate: FullScreenDelegate,
    private val context: Context,
) : DOMCheckoutExternalActions {

    override fun navigateToOrderSettings(storeInfo: StoreInfo) {
        // The also block sets the arguments on the state before open receives it, so the opened
        // flow sees the store and the cart-flow origin.
        fullScreenDelegate.open(FullScreenState.ORDER_SETTINGS_TO_CART.also {
            it.fullScreenArgs = FullScreenArgs.OrderSettings(storeInfo, isFromCartFlow = true)
        })
    }

    override fun navigateToServiceMethod() {
        fullScreenDelegate.open(FullScreenState.SERVICE_METHOD_TO_CART)
    }

    /**
     * Each navigate pushes the destination on top of the current cart-flow screen, so going back
     * returns to checkout.
     */
    override fun navigateToStoreInfo() {
        cartNavController.navigate(CartNavigationScreens.StoreInformation.route)
    }

    override fun navigateToSignIn() {
        cartNavController.navigate(CartNavigationScreens.ProfileNavigation.route)
    }

    override fun navigateToVerifyAccount() {
        cartNavController.navigate(CartNavigationScreens.VerifyAccount.route)
    }

    override fun navigateBackToCart(errorMessage: String) {
        // The cart reads its message from the shared CART state when it shows again
        FullScreenState.CART.fullScreenArgs = FullScreenArgs.Cart(callbackMessage = errorMessage)
        // Pops to the cart entry and keeps it, since inclusive is false. If the cart route is not
        // on the back stack, the call pops nothing and returns false, while the message set above
        // stays on the CART state.
        cartNavController.popBackStack(CartNavigationScreens.Cart.route, false)
    }

    override fun navigateToOrderConfirmation() {
        cartNavController.navigate(CartNavigationScreens.OrderConfirmation.route) {
            // Removes the cart entry and every checkout screen above it from the back stack, so
            // going back from the confirmation cannot reach checkout or the cart.
            popUpTo(CartNavigationScreens.Cart.route) { inclusive = true }
        }
    }

    override fun navigateToPaypalActivity() {
        // FLAG_ACTIVITY_NEW_TASK is required because the injected context is the application
        // context from Koin, not an activity. Android refuses to start an activity from a
        // non-activity context without that flag.
        context.startActivity(
            Intent().setClassName(context, PAYPAL_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Passes the checkout URL under the activity's own EXTRA_CHECKOUT_URL key, with the same
     * new-task flag as PayPal.
     */
    override fun navigateToPazeActivity(url: String) {
        context.startActivity(
            Intent(context, PazeSupportActivity::class.java)
                .putExtra(PazeSupportActivity.EXTRA_CHECKOUT_URL, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun navigateToTermsAndConditions() {
        cartNavController.navigate(CartNavigationScreens.TermsAndConditions.route)
    }

    override fun navigateToTermsOfUse() {
        cartNavController.navigate(CartNavigationScreens.TermsOfUse.route)
    }

    override fun navigateToTrackerPage(phone: String, phoneExtension: String?) {
        // As with order settings, the arguments are set on the TRACKER state before it is opened.
        // A null extension is passed as an empty string because TrackerMultipleOrders takes a
        // non-null one.
        fullScreenDelegate.open(FullScreenState.TRACKER.also {
            it.fullScreenArgs = FullScreenArgs.Tracker(
                tracker = TrackerDetails.TrackerMultipleOrders(phone, phoneExtension.orEmpty())
            )
        })
    }

    /**
     * The three information screens are plain cart-flow routes, each pushed above checkout.
     */
    override fun navigateToGiftCardInfo() {
        cartNavController.navigate(CartNavigationScreens.GiftCardInformation.route)
    }

    override fun navigateToCVVInfo() {
        cartNavController.navigate(CartNavigationScreens.CVVInformation.route)
    }

    override fun navigateToBillingZipCodeInfo() {
        cartNavController.navigate(CartNavigationScreens.BillingZipCodeInformation.route)
    }

    private companion object {
        // internal to domcheckout, so started by name
        const val PAYPAL_ACTIVITY = "com.bralenor.domcheckout.infrastructure.PaypalSupportActivity"
    }
}

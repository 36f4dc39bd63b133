/*
 * Lists the navigation targets checkout can request as one sealed hierarchy, so an exhaustive when
 * covers every case; targets without payload are singleton data objects, and those needing values
 * are data classes.
 */
package com.bralenor.domcheckout.presentation.event

sealed class CheckoutNavigationEvent {
    data object NavigateToCashApp : CheckoutNavigationEvent()
    data object OpenGooglePay : CheckoutNavigationEvent()
    data object OpenPayPal : CheckoutNavigationEvent()
    data object NavigateToOrderConfirmation : CheckoutNavigationEvent()
    data class NavigateToTrackerPage(
        val phone: String,
        val phoneExtension: String,
        val messageError: String?
    ) : CheckoutNavigationEvent()

    data class NavigateToVenmoFlow(val token: String) : CheckoutNavigationEvent()
    /**
     * The amount travels as a String, so any formatting must happen before the event is built.
     */
    data class OpenPaze(
        val url: String,
        val token: String,
        val sessionId: String,
        val amount: String,
        val isPickup: Boolean
    ) : CheckoutNavigationEvent()

    data object NavigateToSignIn : CheckoutNavigationEvent()
    data object NavigateToVerifyAccount : CheckoutNavigationEvent()
    data class NavigateBackToCart(val errorMessage: String): CheckoutNavigationEvent()
}

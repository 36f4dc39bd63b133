/*
 * Lists the destinations the checkout flow can navigate to as a closed set, so a when over it can
 * be exhaustive, with targets that need data carrying it as properties.
 */
package com.bralenor.domcheckout.presentation.navigationEvent

/**
 * Navigation events of the checkout flow
 */
sealed class CheckoutNavigationEvent {
    data object NavigateToOrderConfirmation : CheckoutNavigationEvent()
    data object NavigateToSignIn : CheckoutNavigationEvent()
    data object NavigateToVerifyAccount : CheckoutNavigationEvent()
    data object OpenPayPal : CheckoutNavigationEvent()
    data object NavigateToCashApp : CheckoutNavigationEvent()
    data class NavigateToVenmoFlow(val token: String) : CheckoutNavigationEvent()
    /**
     * messageError is nullable, so the tracker page can be opened without an error.
     */
    data class NavigateToTrackerPage(val phone: String, val phoneExtension: String, val messageError: String?) : CheckoutNavigationEvent()
    data class NavigateBackToCart(val errorMessage: String) : CheckoutNavigationEvent()
    data class OpenPaze(val url: String) : CheckoutNavigationEvent()
}

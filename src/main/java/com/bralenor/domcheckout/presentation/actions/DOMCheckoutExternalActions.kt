package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcommons.domain.models.StoreInfo

/**
 * An interface containing the navigation actions of the checkout flow.
 */
interface DOMCheckoutExternalActions {
    /**
     * Show the screen for Order Settings.
     * @param storeInfo - Store information
     */
    fun navigateToOrderSettings(storeInfo: StoreInfo)

    /**
     * Show the screen for Service Method.
     */
    fun navigateToServiceMethod()

    /**
     * Show the screen for Store Info.
     */
    fun navigateToStoreInfo()

    /**
     * Navigate to the Sign-In screen.
     */
    fun navigateToSignIn()

    /**
     * Navigate to the account verification screen.
     */
    fun navigateToVerifyAccount()

    /**
     * Navigate back to the cart.
     */
    fun navigateBackToCart(errorMessage: String)

    /**
     * Navigate to Order Confirmation.
     */
    fun navigateToOrderConfirmation()

    /**
     * Navigate to PayPal screen.
     */
    fun navigateToPaypalActivity()

    /**
     * Navigate to paze screen.
     */
    fun navigateToPazeActivity(url: String)

    /**
     * Navigate to Terms and Conditions
     */
    fun navigateToTermsAndConditions()

    /**
     * Navigate to Terms of Use
     */
    fun navigateToTermsOfUse()

    /**
     * Navigate to the tracker screen
     */
    fun navigateToTrackerPage(
        phone: String,
        phoneExtension: String?
    )

    /**
     * Navigate to gift card information screen.
     */
    fun navigateToGiftCardInfo()

    /**
     * Navigate to cvv information screen.
     */
    fun navigateToCVVInfo()

    /**
     * Navigate to billing zip code information screen.
     */
    fun navigateToBillingZipCodeInfo()
}

package com.bralenor.domcart.presentation.actions

import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.intent.CheckIntent

/**
 * Navigation callbacks the cart screen hands to its host, which owns the actual routing.
 */
interface DOMCartExternalActions {
    /* Navigate to settings */
    fun navigateToOrderSettings(storeInfo: StoreInfo)

    /* Navigate to menu */
    fun navigateToMenu()
    fun navigateToMenuStartPage()

    /* Navigate to store info or service method. */
    fun navigateToStoreInfo()
    fun navigateToServiceMethod()

    /* Navigate to loyalty screen */
    fun navigateToLoyalty()

    /* Close cart flow */
    fun closeCartFlow()

    // Navigate to checkout flow
    fun navigateToCheckout(checkIntentList: List<CheckIntent>?)

    /**
     * Opens the deal identified by dealCode.
     */
    fun navigateToDeal(dealCode: String)
}

/*
 * Names the same eight destinations as CartNavigationEvent, but only the deal entry carries data
 * here. Checkout and order settings are plain singletons.
 */
package com.bralenor.domcart.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class IntentNavigation {
    data object NavigationToServiceMethod : IntentNavigation()
    data object GoToCheckout : IntentNavigation()
    data object ContinueToShopping : IntentNavigation()
    data object NavigateToLoyalty : IntentNavigation()
    /**
     * As a data class, two instances are equal exactly when their dealCode strings match.
     */
    data class NavigationToDeal(val dealCode: String) : IntentNavigation()
    data object NavigationToOrderSettings : IntentNavigation()
    data object NavigationToStoreInfo : IntentNavigation()
    data object NavigationToMenu : IntentNavigation()
}

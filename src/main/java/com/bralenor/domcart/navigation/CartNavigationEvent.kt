/*
 * Defines a closed set of cart navigation destinations as a sealed hierarchy, so a `when` over it
 * can be exhaustive. Destinations without a payload are singletons, and the others carry the data
 * the target needs.
 */
package com.bralenor.domcart.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.intent.CheckIntent

@ExcludeFromJacocoGeneratedReport
sealed class CartNavigationEvent {
    /**
     * The list is nullable, so handlers must treat null separately from an empty list.
     */
    data class GoToCheckout(val checkIntentList: List<CheckIntent>?) : CartNavigationEvent()
    data object ContinueToShopping : CartNavigationEvent()
    data object NavigateToLoyalty : CartNavigationEvent()
    data class NavigateToDeal(val dealCode: String) : CartNavigationEvent()
    data object NavigationToServiceMethod : CartNavigationEvent()
    data object NavigationToStoreInfo : CartNavigationEvent()
    data class NavigationToOrderSettings(val storeInfo: StoreInfo) : CartNavigationEvent()
    data object NavigateToMenu : CartNavigationEvent()
}

/*
 * Defines a closed set of events of type DealsEvent: data classes carry payloads such as deep link
 * parameters, a cart label, a segment type or a selected deal, and data objects are payload-free
 * signals. Because the class is sealed, a when over DealsEvent can be exhaustive without an else
 * branch.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlType

@ExcludeFromJacocoGeneratedReport
sealed class DealsEvent {
    /**
     * deepLinkParams is nullable, so Initialize can be sent with no deep link at all.
     */
    data class Initialize(
        val deepLinkParams: DeepLinkParams?,
    ) : DealsEvent()

    /**
     * Data objects are singletons with generated equality and toString, so repeated sends of one
     * signal compare equal.
     */
    data object HideWaterfall : DealsEvent()
    data object ShowWaterfall : DealsEvent()

    data object ClearDeeplinkState : DealsEvent()
    data object OnAddressBarClicked : DealsEvent()
    data object HandleOpenedServiceMethodDeeplink : DealsEvent()
    data class TrackOnCartButtonClicked(val label: String) : DealsEvent()

    /**
     * alternateServiceMethod must always be given, while deeplinkDealCode may be null.
     */
    data class ChangeServiceMethodOnCart(
        val alternateServiceMethod: String,
        val deeplinkDealCode: String?,
    ) : DealsEvent()

    data class RemoveDealFromCart(
        val deeplinkDealCode: String?,
    ) : DealsEvent()

    data object ShowServiceMethodFlow : DealsEvent()
    data object FetchCartQuantity : DealsEvent()
    data object TryAgainFetchDeals : DealsEvent()
    data object TryAgainOnDealTileClicked : DealsEvent()
    data object FetchDealValidations : DealsEvent()
    data object FetchDealsList : DealsEvent()
    data object FetchUserLocation : DealsEvent()
    data object OnServiceMethodClosed : DealsEvent()
    data object ClearNotification : DealsEvent()
    data object ClearActionState : DealsEvent()
    data class OnSelectedSegmentChanged(
        val dealsSegmentedControlType: DealsSegmentedControlType,
    ) : DealsEvent()

    /**
     * Uses the SelectableDeal type nested in DealsViewModel.
     */
    data class OnDealSelected(
        val deal: DealsViewModel.SelectableDeal,
    ) : DealsEvent()
}

/*
 * Sealed set of one-off actions for the deals screen: navigation targets, service-method flows, a
 * block on interaction while a deal is added, and an added-deal signal; an exhaustive `when` over
 * it must handle every subclass.
 */
package com.bralenor.domdeals.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domdeals.domain.model.DealDetails

@ExcludeFromJacocoGeneratedReport
sealed class DealsActionState {

    data object NavigateToMenu : DealsActionState()

    data class NavigateToOrderSettings(val storeInfo: StoreInfo) : DealsActionState()

    data object NavigateToServiceMethod : DealsActionState()

    /**
     * The deal details default to null, so this action can be built from the code alone.
     */
    data class NavigateToDDP(val dealsCode: String, val dealDetails: DealDetails? = null) : DealsActionState()

    data class NavigateToLoyalty(val dealsCode: String, val deal: DealDetails? = null) : DealsActionState()

    data class ShowServiceMethodFlow(val showLocalDealsMessage:Boolean = false) : DealsActionState()

    /**
     * Carries the code of the deal currently being added.
     */
    data class BlockIterationWhileAddingDeal(val currentSelectedDealCode: String) : DealsActionState()

    /**
     * The order type is nullable, so it may be absent.
     */
    data class OpenDeeplinkServiceMethod(val orderType: String?) : DealsActionState()

    data object DealAdded : DealsActionState()
}

/*
 * Removes the deals that conflict with the pending deal from the cart. When a removal happened, it
 * runs that deal's validation again through the same path that started it. The deeplinked deal
 * takes precedence over the tapped one, and errors become a toast. The cart is then refreshed on
 * both the success and the error branch.
 */
package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.domcommons.data.deal.RemoveConflictingDealsFromCartResponse
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.presentation.states.DeeplinkState
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState

/**
 * Executes deal removal from cart.
 */
internal suspend fun LoyaltyViewModel.removeDealFromCartBody() {
    val deeplinkDealCode = (deeplinkState.value as? DeeplinkState.Success)?.deeplinkDealCode
    // Returns without touching the cart when there is neither a deeplinked deal nor a tapped deal.
    val dealCode = deeplinkDealCode ?: currentSelectedDealInfo?.dealCode ?: return
    removeConflictingDealsFromCartUseCase.execute(dealCode).toPresentationState(
        { response: RemoveConflictingDealsFromCartResponse ->
            if (response.isRemoving) {
                if (deeplinkDealCode != null) executeLoyaltyDeeplinkDealValidations(dealCode)
                else currentSelectedDealInfo?.let {
                    executeLoyaltyDealValidations(it)
                }
            }
        },
        { showRemoveDealError(it) }
    )
    cartInteractor.updateCart()
}

/**
 * Falls back to genericErrorMessage when the error carries no message.
 */
private fun LoyaltyViewModel.showRemoveDealError(e: DOMHandlingError) {
    _notificationState.value = LoyaltyNotificationState.ShowToast(
        listOf(e.errorMessage() ?: genericErrorMessage)
    )
}

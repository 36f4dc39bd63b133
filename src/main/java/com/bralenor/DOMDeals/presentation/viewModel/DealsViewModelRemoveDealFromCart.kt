/*
 * Removes the conflicting deal from the cart, using the deeplink code when one is given and
 * otherwise the selected deal's code; if neither exists, nothing happens. Interaction stays
 * blocked under that code while the use case runs. On success, removal leads to revalidation,
 * otherwise the block is lifted; on error, a cart toast is shown and the block is lifted. The cart
 * is refreshed in both cases.
 */
package com.bralenor.domdeals.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.data.deal.RemoveConflictingDealsFromCartResponse
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domdeals.presentation.state.DealsActionState
import com.bralenor.domdeals.presentation.state.DealsNotificationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.launch

internal suspend fun DealsViewModel.removeDealFromCart(deeplinkDealCode: String?) {
    (deeplinkDealCode ?: currentSelectedDeal?.code)?.let { dealCode ->
        _actionState.value = DealsActionState.BlockIterationWhileAddingDeal(dealCode)
        dealsOperationsUseCases.removeConflictingDealsFromCartUseCase.execute(dealCode).toPresentationState(
            onSuccess = { handleRemovedDealsResponse(deeplinkDealCode, it) },
            onError = this::showRemoveDealError
        )
        // This runs after the result handler returns, but the success path only launches
        // revalidation, so the two may overlap.
        cartInteractor.updateCart()
    }
}

private fun DealsViewModel.showRemoveDealError(error: DOMHandlingError) {
    _notificationState.value = DealsNotificationState.ShowToastDealsCart(
        error.errorMessage() ?: genericErrorMessage
    )
    _actionState.value = DealsActionState.BlockIterationWhileAddingDeal("")
}

/**
 * This returns the launched Job, so removeDealFromCart continues without waiting for revalidation.
 */
private fun DealsViewModel.handleRemovedDealsResponse(deeplinkDealCode: String?, response: RemoveConflictingDealsFromCartResponse) = viewModelScope.launch {
    // Validation is retried only while the response reports removal; otherwise the block set by
    // the caller is lifted.
    if (response.isRemoving) {
        // The deeplink code is checked first, and the selected deal is the fallback.
        deeplinkDealCode?.let {
            validateDeeplinkDealCode(it)
        } ?: currentSelectedDeal?.let {
            validateDealNextStep(it)
        }
    } else {
        _actionState.value = DealsActionState.BlockIterationWhileAddingDeal("")
    }
}

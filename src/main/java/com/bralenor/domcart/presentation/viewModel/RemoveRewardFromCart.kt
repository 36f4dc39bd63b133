/*
 * Removes a reward's deal through the same remove-deal use case and refreshes the cart on success.
 * It shows an info toast about changed prices instead of a success toast.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import kotlinx.coroutines.flow.update

internal suspend fun CartViewModel.removeRewardFromCartFlow(dealCode: String) {
    removeDealUseCase.removeDealFromCart(dealCode).toPresentationState { }.run {
        if (this is PresentationRequestState.Success) {
            cartInteractor.updateCart()
        }
        errorToast { it.isError() }
        infoToast(DOMCMSStrings.getValue(DOMCMSEnumKeys.ITEM_CHANGED_PRICE.key)) { it.isSuccess() }
        // Unlike the deal flow, this update runs for every result. An error is therefore stored in
        // removeRewardRequestState, and the summary is still republished.
        _uiState.update {
            val updatedCart = it.cart
            it.copy(
                removeRewardRequestState = this,
                updateCartOrderSummaryRequestState = PresentationRequestState.Success(updatedCart.orderSummary)
            )
        }
    }
}

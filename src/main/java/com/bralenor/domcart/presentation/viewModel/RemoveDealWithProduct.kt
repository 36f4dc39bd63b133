/*
 * Changes a product's cart quantity while removing a deal, then reports the result with toasts and
 * the stored request state. On failure it passes the quantity to restore to the callback. On
 * success it clears the draft deal and either goes to loyalty or refreshes the cart and delegates
 * the redirect. The product's unconfirmed-quantity entry is dropped whatever the result, and the
 * cart is refreshed at the end.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.flow.update

internal suspend fun CartViewModel.removeDealWithProductFlow(
    productId: String,
    pendingQuantityUpdate: Int,
    oldValue: Int,
    dealCodeToRemove: String,
    shouldRedirect: Boolean,
    isRewardToRemove: Boolean?,
    updateQuantityError: (Int) -> Unit
) {
    val result = cartInteractor.updateProductCartQuantity(productId, pendingQuantityUpdate, oldValue, dealCodeToRemove, true).toPresentationState { }
    // Quantity to restore when the update fails
    val pendingQuantity = unconfirmedQuantityChanged.remove(productId) ?: oldValue
    // Any state other than Success, such as loading, is treated as a failure here.
    if (result !is PresentationRequestState.Success) {
        updateQuantityError(pendingQuantity)
    } else {
        // The draft deal is cleared only while removeClearDraftDealFlagUseCase reports its flag as
        // off.
        if (!removeClearDraftDealFlagUseCase.isFlagEnabled()) {
            clearDraftDealUseCase(dealCodeToRemove)
        }
        if (shouldRedirect && isRewardToRemove.isTrue()) {
            navigateToLoyalty()
        } else {
            cartInteractor.updateCart()
            delegateUserToRedirect(dealCodeToRemove, shouldRedirect)
        }
    }
    result.run {
        errorToast { it.isError() }
        successToast(DOMCMSStrings.getValue(DOMCMSEnumKeys.DEAL_SUCCESSFULLY_REMOVED_FROM_CART.key)) { it.isSuccess() }
        _uiState.update {
            it.copy(removeDealAndProductRequestState = this)
        }
    }
    cartInteractor.updateCart()
}

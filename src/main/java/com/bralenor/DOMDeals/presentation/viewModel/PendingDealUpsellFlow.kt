/*
 * Stores an upsell as pending for a deal, then refreshes the deal details with the given message.
 * A response that is not added and a failed request both take the add-to-cart error path.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState

internal suspend fun DealDetailsViewModel.addPendingDealUpsell(dealCode: String, upsellCode: String?, message: String) {
    val pendingUpsell = upsellCode ?: ""
    val addedUpsell = addPendingDealUpsellUseCase.addPendingDealUpsell(dealCode, pendingUpsell)
    addedUpsell.toPresentationState(
        onSuccess = { response ->
            if (response.isAdded) {
                onRefreshDealDetails(message, dealCode)
            } else {
                proceedErrorAddDealToCart()
            }
        },
        onError = { proceedErrorAddDealToCart() }
    )
}

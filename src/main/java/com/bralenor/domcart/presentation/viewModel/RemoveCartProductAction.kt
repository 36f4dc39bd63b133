/*
 * Removes a product through the view model, then settles the pending quantity change, reports
 * failure to the caller, republishes the order summary as a success and signals completion.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.flow.getAndUpdate

class RemoveCartProductAction(
    private val viewModel: CartViewModel,
    private val productModel: ProductModel,
    private val dealCode: String?,
    private val isReward: Boolean?,
    private val productInstanceId: String,
    private val oldValue: Int,
    private val updateQuantityError: (oldValue: Int) -> Unit,
    private val onFinished: () -> Unit,
) {
    suspend operator fun invoke() {
        val productModelRemovedRequestState =
            viewModel.removeCartProductInternal(productModel, dealCode, isReward)
                .toPresentationState { it }
        // The pending quantity is taken out of the shared map whatever the outcome, and oldValue
        // is used when none was recorded.
        val finalAmount =
            viewModel.unconfirmedQuantityChanged.remove(productInstanceId) ?: oldValue
        // Only an error restores the quantity, but the summary update and onFinished still run.
        if (productModelRemovedRequestState is PresentationRequestState.Error) {
            updateQuantityError(finalAmount)
        }
        viewModel._uiState.getAndUpdate {
            it.copy(
                updateCartOrderSummaryRequestState = PresentationRequestState.Success(it.cart.orderSummary)
            )
        }
        onFinished()
    }
}

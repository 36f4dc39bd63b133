/*
 * Redeems a coupon against the product as configured in the builder. Every field of
 * AddToCartInputData comes from the current success UI model and the view model's product code.
 * The coupon use case's answer is turned into either a loyalty action or an error notification,
 * and use-case errors go to processRewardAddedToCartError. Nothing is returned; results appear
 * only as updates to the action and notification state flows.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.extensions.currentQuantity
import com.bralenor.domproduct.extensions.selectedBase
import com.bralenor.domproduct.extensions.selectedCookingInstructions
import com.bralenor.domproduct.extensions.selectedSideOption
import com.bralenor.domproduct.extensions.selectedSize
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderActionState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderNotificationState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState
import kotlinx.coroutines.flow.update

internal suspend fun ProductBuilderViewModel.performRewardAddToCart(couponCode: String) {

    // Returns without calling the use case when the builder state is not a success with a UI
    // model.
    val uiModel = with(ProductBuilderState.Loading) { productBuilderState.value.asSuccess() }?.uiModel ?: return

    val response = productBuilderOperationsUseCases.addCouponToCartUseCase.execute(
        couponCode = couponCode, addToCartInputData = AddToCartInputData(
            productBaseCode = uiModel.selectedBase(),
            itemId = this.productCode,
            itemQuantity = uiModel.currentQuantity(),
            selectedSize = uiModel.selectedSize(),
            selectedOptions = getSelectedOptions(isRewardAdded = false),
            selectedCookingInstructions = uiModel.selectedCookingInstructions(),
            productSideOptions = with(ProductBuilderState.Loading) { productBuilderState.value.asSuccess() }?.uiModel.selectedSideOption().second
        )
    )


    // The mapped presentation state is not kept, so the state flow updates inside the mapper are
    // the only effect of a successful call.
    response.toPresentationState(
        mapper = { data ->
            if (data?.addDeal.isTrue()) {
                data?.message?.let { message ->
                    _actionState.update { ProductBuilderActionState.LoyaltyCouponAdded(message = message) }
                }
            } else data?.message?.let { message ->
                _notificationState.update { ProductBuilderNotificationState.ShowAddingProductError(message = message) }
            }
        },
        errorHandler = {
            processRewardAddedToCartError(it)
        }
    )
}

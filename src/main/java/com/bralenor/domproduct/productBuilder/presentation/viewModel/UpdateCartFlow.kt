/*
 * Sends the builder's configuration as a replacement for an existing cart line, identified by
 * cartProductId, together with the view model's deal and slot codes. When isForceUpdate is set, a
 * success only emits ProductForcedUpdated; otherwise it goes through the same success handler as a
 * plain add. The mapped result is then passed to processAddToCartError, as in the add-to-cart
 * flow.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.extensions.selectedBase
import com.bralenor.domproduct.extensions.selectedCookingInstructions
import com.bralenor.domproduct.extensions.selectedSideOption
import com.bralenor.domproduct.extensions.selectedSize
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderActionState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel
import kotlinx.coroutines.flow.update

@Suppress("LongParameterList")
internal suspend fun ProductBuilderViewModel.performUpdateCart(
    cartProductId: String,
    uiModel: ProductBuilderUIModel,
    isForceUpdate: Boolean
) {

    // Quantity falls back to 0 without a quantity section. Side options come from the live builder
    // state, while the other fields come from the uiModel argument.
    val updateResult = productBuilderOperationsUseCases.updateCartProductUseCase.execute(
        cartProductId = cartProductId,
        addToCartInputData = AddToCartInputData(
            itemQuantity = uiModel.quantitySection?.quantity ?: 0,
            itemId = this.productCode,
            productBaseCode = uiModel.selectedBase(),
            selectedSize = uiModel.selectedSize(),
            selectedOptions = getSelectedOptions(isRewardAdded = false),
            selectedCookingInstructions = uiModel.selectedCookingInstructions(),
            productSideOptions = with(ProductBuilderState.Loading) { productBuilderState.value.asSuccess() }?.uiModel.selectedSideOption().second,

        ),
        isForced = isForceUpdate,
        dealCode = this.dealCode,
        slotCode = this.slotCode
    )

    val productAddToCartResultState = updateResult.toPresentationState(
        mapper = { data ->
            if (isForceUpdate) {
                _actionState.update { ProductBuilderActionState.ProductForcedUpdated }
            } else {
                this.processAddToCardSuccess(data.updateCartProduct, uiModel)
            }
        },
    )

    processAddToCartError(productAddToCartResultState, uiModel)
}

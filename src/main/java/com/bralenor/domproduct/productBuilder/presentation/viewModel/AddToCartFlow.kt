/*
 * Adds the product as configured in the builder to the cart. It reads the success UI model once
 * and sends its sections, the given up-sell ids and the view model's deal code to the add-to-cart
 * use case. A success is mapped through processAddToCardSuccess, and processAddToCartError then
 * gets the mapped result.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domproduct.extensions.selectedCookingInstructions
import com.bralenor.domproduct.extensions.selectedSideOption
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState

internal suspend fun ProductBuilderViewModel.performAddToCart(upSellIds: List<String>) {

    // Returns without calling the use case unless the state is a success with a UI model; this one
    // snapshot feeds both the request and the success mapper.
    val uiModel =
        with(ProductBuilderState.Loading) { productBuilderState.value.asSuccess() }?.uiModel ?: return

    val addToCartResult = productBuilderOperationsUseCases.addProductToCartUseCase.execute(
        couponCode = this.dealCode,
        itemQuantity = uiModel.quantitySection?.quantity,
        itemId = this.productCode,
        selectedSize = uiModel.sizeSection?.selectedSize,
        productBaseCode = uiModel.baseSection?.selectedBase,
        selectedOptions = getSelectedOptions(isRewardAdded = false),
        upSellProducts = upSellIds,
        selectedCookingInstructions = uiModel.selectedCookingInstructions(),
        productSideOptions = with(ProductBuilderState.Loading) { productBuilderState.value.asSuccess() }?.uiModel.selectedSideOption()
    ).toPresentationState(
        mapper = { data ->
            processAddToCardSuccess(
                addedProduct = data.productAdded,
                uiModel = uiModel
            )
        },
    )

    // Runs after mapping on every path, so it is left to processAddToCartError to tell an error
    // result from a success.
    processAddToCartError(addToCartResult, uiModel)

}

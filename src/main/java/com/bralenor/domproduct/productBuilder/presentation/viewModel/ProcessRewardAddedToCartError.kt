/*
 * Turns a failed reward add-to-cart into a notification. The code "add.to.cart.error" gets the
 * reward-specific message and any other code gets the generic one. Either message is shown through
 * the adding-product error state.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.domain.models.ErrorExtensionsData
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderError
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderNotificationState

internal suspend fun ProductBuilderViewModel.processRewardAddedToCartError(
    extensions: ErrorExtensionsData
) {
    // An exact string match is used, so any other spelling or casing falls back to the generic
    // message.
    val errorMessage = if (extensions.code == "add.to.cart.error") {
        getProductBuilderErrorMessageUseCase.getErrorMessageFromError(
            ProductBuilderError.ADD_REWARD_TO_CART_CODE
        )
    } else {
        getProductBuilderErrorMessageUseCase.getErrorMessageFromError(
            ProductBuilderError.GENERIC_ERROR
        )
    }

    _notificationState.value =
        ProductBuilderNotificationState.ShowAddingProductError(errorMessage)
}

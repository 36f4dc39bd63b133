/*
 * Turns the builder's current selections into one cart request and sends it in one of three ways:
 * as a plain add, as an update of an existing cart line, or as an add together with a reward
 * coupon. Each branch passes the use case's response to toPresentationStateSuspended, along with
 * the success and error handlers that match that operation. The scope is handed only to the error
 * handlers.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domcommons.presentation.toPresentationStateSuspended
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the given cart operation with the currently selected options and maps the result
 * to a presentation state.
 */
internal suspend fun BuilderViewModel.executeCartOperationCoroutine(
    operation: CartOperationType,
    upSellIds: List<String>,
    shouldForceRemoveDeal: Boolean,
    couponCode: String?,
    scope: CoroutineScope,
) {
    // The options are run through this use case first, so the cart input is built from what it
    // returns rather than from the raw selectedOptions.
    val selectedOptionsToAdd = getSelectedOptionsToAddToCartUseCase.execute(selectedOptions)
    val item = createAddToCartInput(selectedOptionsToAdd)

    when (operation) {
        CartOperationType.ADD -> {
            // Up-sell ids are attached only on a plain add; the update and reward branches send
            // the item without them.
            val data = item.copy(upSellIds = upSellIds)
            val response = addItemToCartUseCase.execute(data)
            response.toPresentationStateSuspended(
                onSuccess = addItemSuccessHandler(),
                onError = addItemErrorHandler(scope, operation),
            )
        }
        CartOperationType.UPDATE -> {
            // The update targets the cart line recorded in builderFetchParams, and the deal code
            // and slot come from the same params, so those params must describe the item being
            // edited.
            val productInstanceId = builderFetchParams.productInstanceId
            val response =
                updateItemToCartUseCase.execute(
                    productInstanceId = productInstanceId,
                    data = item,
                    isForceRemoveDeal = shouldForceRemoveDeal,
                    dealCode = builderFetchParams.dealCode,
                    dealSlotCode = builderFetchParams.dealSlotCode
                )
            // shouldForceRemoveDeal goes to both the use case and the success handler, so the
            // handler sees the same choice the request was made with.
            response.toPresentationStateSuspended(
                onSuccess = updateItemSuccessHandler(shouldForceRemoveDeal),
                onError = updateItemErrorHandler(scope)
            )
        }
        // couponCode is passed on unchanged, even when it is null; the other branches ignore it.
        CartOperationType.ADD_REWARD -> {
            // Add item to cart together with the reward coupon
            val response = addCouponToCartUseCase.execute(
                couponCode = couponCode,
                data = item
            )
            response.toPresentationStateSuspended(
                onSuccess = addRewardSuccessHandler(),
                onError = addRewardErrorHandler(scope, operation)
            )
        }
    }
}

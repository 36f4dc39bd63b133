/*
 * Loads products for a category, deal and slot through the use case and turns the response into
 * view state. A non-empty list becomes a success state. An empty list raises an error-loading
 * toast instead. On failure, any pending notification-removal job is cancelled and the shared
 * error handler gets the same three codes.
 */
package com.bralenor.domproduct.presentation.viewmodel.product

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.presentation.states.product.ProductListState
import com.bralenor.domproduct.presentation.states.product.ProductNotificationState

internal suspend fun ProductListViewModel.fetchProducts(
    categoryId: String,
    dealCode: String,
    slotCode: String,
) {
    val response = getProductListUseCase.get(
        categoryCode = categoryId,
        dealCode = dealCode,
        slotCode = slotCode
    )
    response.toPresentationState(
        handleSuccess = { data ->
            onProductListLoaded(categoryId, dealCode, slotCode, data)
        },
        handleError = { error ->
            onProductListFailed(categoryId, dealCode, slotCode, error)
        }
    )
}

private fun ProductListViewModel.onProductListLoaded(
    categoryId: String,
    dealCode: String,
    slotCode: String,
    list: List<Product>,
) {
    if (list.isNotEmpty()) {
        _productListState.value = ProductListState.Success(
            data = list,
            disclaimerDescriptions = list.firstOrNull()?.disclaimerDescriptions
        )
    } else {
        _notificationState.value = ProductNotificationState.ShowToastErrorLoadingProducts
    }
    // This runs after both the success and empty-list branches, so the category filter is applied
    // even when no products came back.
    filterCategory(categoryId, dealCode, slotCode)
}

private fun ProductListViewModel.onProductListFailed(
    categoryId: String,
    dealCode: String,
    slotCode: String,
    error: DOMHandlingError,
) {
    removeNotificationJob?.cancel()
    // The error itself is not passed on, so every failure goes through the same handling.
    handleProductListError(categoryId, dealCode, slotCode)
}

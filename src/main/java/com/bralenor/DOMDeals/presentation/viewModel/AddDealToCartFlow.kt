/*
 * Starts adding a deal to the cart. It first sets the button to loading, then either adds the deal
 * at once or first loads upsell details for the current store. Loaded upsell details are mapped
 * into the upsell state. If the upsell lookup fails, the deal is added anyway in a newly launched
 * coroutine.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.bralenor.domdeals.domain.model.ProductUpsellDetail
import com.bralenor.domdeals.presentation.state.ProductUpsellState
import com.bralenor.domnetworksdk.handler.DOMHandlingError

internal suspend fun DealDetailsViewModel.addDealToCart(
    scope: CoroutineScope,
    productUpsellCode: String?,
    dealCode: String
) {
    updateLoadingButtonState(isLoading = true)

    // This is null when no store info is available, and a blank id is treated the same way below.
    val storeId = getInfoStoreUseCase.get()?.id
    // Without a store, an upsell code or with upsells hidden, the deal is added directly.
    if (storeId.isNullOrBlank() || productUpsellCode.isNullOrBlank() || InstanceConfig.hideDealProductUpsell) {
        executeAddToCart(dealCode)
    } else {
        val upsellResult = getProductUpsellUseCase.getProductUpsell(storeId, productUpsellCode)
        // toPresentationState picks which callback runs from the result. On success, the loading
        // state set above is not cleared here.
        upsellResult.toPresentationState(
            onSuccess = { detail -> handleUpsellDetailsLoaded(productUpsellCode, detail) },
            onError = { error ->
                startAddDealAfterUpsellError(this, scope, dealCode, error)
            }
        )
    }
}

/**
 * Replaces the upsell state with Success, holding the detail mapped together with the upsell code.
 */
internal fun DealDetailsViewModel.handleUpsellDetailsLoaded(productUpsellCode: String, detail: ProductUpsellDetail) {
    _productUpsellState.value = ProductUpsellState.Success(
        productUpsellUIModelMapper.map(detail, productUpsellCode)
    )
}

/**
 * The scope's context, including its Job, overrides that of viewModelScope, so the launched
 * coroutine becomes a child of the passed scope. The Job is returned to the caller.
 */
internal fun DealDetailsViewModel.startAddDealAfterUpsellError(
    viewModel: DealDetailsViewModel,
    scope: CoroutineScope,
    dealCode: String,
    error: DOMHandlingError
): Job =
    viewModel.viewModelScope.launch(scope.coroutineContext) {
        executeAddToCartAfterUpsellError(dealCode)
    }

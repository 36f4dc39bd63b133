/*
 * Starts an upsell fetch by marking fetching as busy and the upsell as loading. When the builder
 * already holds a success UI model, it also puts the button into Loading. It then runs the fetch
 * under a single-acquirer semaphore bound to the caller's job.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductButtonState
import com.bralenor.domproduct.productBuilder.presentation.states.UpsellOptionsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal suspend fun ProductBuilderViewModel.getUpsellProductOptionsLaunch(
    productCode: String,
    scope: CoroutineScope
) {
    _fetchingBFF.value = DOMSemaphoreStatus.BUSY
    _upsellState.value = UpsellOptionsState.Loading

    // asSuccess runs in the scope of ProductBuilderState.Loading; a null result leaves the button
    // and builder state unchanged.
    with(ProductBuilderState.Loading) { productBuilderState.value.asSuccess() }?.uiModel?.let {
        _productButtonState.value = ProductButtonState.Loading
        updateSuccessState(it)
    }

    domSemaphore.acquireAndRun(
        DOMSemaphoreAcquirerType.SINGLE,
        "FETCH_ACQUIRER_NAME",
        scope.coroutineContext.job,
        // Mirrors the semaphore status into the fetching state
        { status -> _fetchingBFF.value = status }
    ) {
        getUpsellProductOptionsFetch(productCode, scope)
    }
}

/*
 * Asks the upsell use case for options using the product code, the virtual code, and the current
 * base, size and selected options. The result goes to a success handler and any failure to an
 * error handler, and both update the upsell state. When there is nothing to upsell, the product
 * goes straight into the cart. Once the request has been handled, the semaphore cancels and clears
 * jobs tied to the calling scope.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.productBuilder.data.UpsellResponse
import com.bralenor.domproduct.productBuilder.presentation.states.ProductButtonState
import com.bralenor.domproduct.productBuilder.presentation.states.UpsellOptionsState
import com.bralenor.domproduct.productBuilder.presentation.states.selectedBase
import com.bralenor.domproduct.productBuilder.presentation.states.selectedSize
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal suspend fun ProductBuilderViewModel.getUpsellProductOptionsFetch(
    productCode: String,
    scope: CoroutineScope
) {
    productBuilderOptionsUseCases.getUpsellProductOptionsUseCase.execute(
        productCode,
        virtualCode,
        productBuilderState.value.selectedBase(),
        productBuilderState.value.selectedSize(),
        getSelectedOptions(true)
    ).toPresentationState(
        { handleUpsellResult(it) },
        { handleUpsellError(it) }
    )
    // This runs after toPresentationState returns, whichever handler it chose.
    domSemaphore.cancelAndCleanJobs(scope.coroutineContext.job)
}

internal fun ProductBuilderViewModel.handleUpsellResult(
    result: List<UpsellResponse>
) {
    // Only the first response counts: for [a with empty upsellIds, b with ids], the upsell is
    // skipped and the product is added to the cart.
    if (result.isEmpty() ||
        result.firstOrNull()?.upsellIds.isNullOrEmpty().isTrue() ||
        shouldHide(result.firstOrNull()?.message)
    ) {
        addToCart()
        _upsellState.value = UpsellOptionsState.Initial
    } else {
        _upsellState.value = UpsellOptionsState.Success(
            result
                .firstOrNull()
                ?.copy(isDipCupPSCEnabled = _isDipCupPSCUpsellEnabled.value)
        )
    }
}

internal fun ProductBuilderViewModel.handleUpsellError(error: DOMHandlingError?) {
    _upsellState.value = UpsellOptionsState.Initial
    // Resetting the button clears the Loading state set when the fetch started.
    _productButtonState.value = ProductButtonState.Initial
    showUnknownOrGenericError()
}

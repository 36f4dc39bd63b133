/*
 * Fetches upsell options for a product once no builder fetch is running, then either shows the
 * first upsell or adds the product to the cart. The request shares the semaphore, acquirer name
 * and _fetchingBFF status flow with fetch. It reads the last stored builderFetchParams together
 * with the current base, size and option selections.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus
import com.bralenor.domcommons.presentation.toPresentationStateSuspended
import com.bralenor.domproduct.presentation.data.builder.UpSellItemResponse
import com.bralenor.domproduct.presentation.states.builder.BuilderUpsellState
import com.bralenor.domproduct.presentation.viewmodel.builder.data.isValidListResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

internal fun BuilderViewModel.fetchUpSellProductOptions(productCode: String) {
    viewModelScope.launch {
        // Wait until any running builder fetch has released the semaphore
        while (fetchingBFF.value == DOMSemaphoreStatus.BUSY) {
            // Polls every BuilderViewModel.SMALL_DELAY with no timeout, so the loop lasts for as
            // long as the status stays BUSY.
            delay(BuilderViewModel.SMALL_DELAY)
        }
        // Claims BUSY before acquiring so that another upsell call's polling loop waits; the
        // status callback below later replaces this value.
        _fetchingBFF.update { DOMSemaphoreStatus.BUSY }
        domSemaphore.acquireAndRun(
            DOMSemaphoreAcquirerType.SINGLE,
            "FETCH_ACQUIRER_NAME",
            coroutineContext.job,
            { status -> _fetchingBFF.update { status } }
        ) {
            getUpsellProductOptionsUseCase.execute(
                productCode,
                builderFetchParams.virtualCode.orEmpty(),
                _baseState.value.selectedBase,
                _sizeState.value.selectedSize,
                this@fetchUpSellProductOptions.selectedOptions
            ).toPresentationStateSuspended(
                { upsellItems: List<UpSellItemResponse>? ->
                    if (upsellItems != null && upsellItems.isValidListResponse()) {
                        // Only the first item of a valid list is mapped, and any further items are
                        // ignored.
                        val upSell =
                            this@fetchUpSellProductOptions.upsellItemResponseToBuilderUpsellUiModelMapper.map(
                                upsellItems.first()
                            )
                        // The dip-cup flag is read from its flow at the moment of success and
                        // overrides whatever value the mapper produced.
                        this@fetchUpSellProductOptions._upsellState.update {
                            BuilderUpsellState.Success(
                                upsellUiModel = upSell.copy(
                                    isDipCupPSCEnabled = this@fetchUpSellProductOptions._isDipCupPSCUpsellEnabled.value
                                )
                            )
                        }
                    } else {
                        // A null or invalid list, like a failed request below, skips the upsell
                        // and adds the item straight to the cart.
                        this@fetchUpSellProductOptions.executeCartOperation(CartOperationType.ADD)
                    }
                },
                { _ ->
                    this@fetchUpSellProductOptions.executeCartOperation(CartOperationType.ADD)
                },
            )
        }
    }
}

/*
 * Launches a builder fetch in the view model scope, runs it through domSemaphore and reports its
 * progress on the _fetchingBFF status flow. fetch first passes its own job to the semaphore's
 * cancelAndCleanJobs, then marks the status BUSY. It then acquires under the shared acquirer name
 * and runs fetchBuilderAfterAcquire inside the lock. That helper records the fetch parameters on
 * the view model and calls the builder use case with the current selections. A success goes to the
 * success callback and an error to the error callback.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus
import com.bralenor.domcommons.presentation.toPresentationStateSuspended
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domproduct.domain.model.SelectedFlightOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Wraps FetchBuilder again with a DOMSemaphore
 * Which will take care that only one API would be fetched at the same time
 */
internal fun BuilderViewModel.fetch(
    builderFetchParams: BuilderFetchParams,
    quantity: Int? = null,
    size: String,
    base: String,
    options: List<SelectedOption>,
    sideOptions: List<SelectedValueItem>,
    cookingInstructions: List<CookingOption>,
    selectedFlightOptions: List<SelectedFlightOption>,
    callbackOnSuccessFetchBuilder: (BuilderResponseUiModel) -> Unit,
    callbackOnErrorFetchBuilder: (DOMHandlingError) -> Unit
) {
    viewModelScope.launch {
        // Failures are swallowed; the semaphore reports its status through the callback below
        runCatching {
            domSemaphore.cancelAndCleanJobs(coroutineContext.job)
            // Set to BUSY before acquiring, so the polling loop in fetchUpSellProductOptions waits
            // instead of starting its own request before the semaphore has reported any status.
            _fetchingBFF.update { DOMSemaphoreStatus.BUSY }
            // Uses the same SINGLE type and acquirer name as fetchUpSellProductOptions. Every
            // status the semaphore emits overwrites _fetchingBFF, and in this code that is the
            // only way the flow leaves BUSY.
            domSemaphore.acquireAndRun(
                DOMSemaphoreAcquirerType.SINGLE,
                "FETCH_ACQUIRER_NAME",
                coroutineContext.job,
                { status -> _fetchingBFF.update { status } }
            ) {
                fetchBuilderAfterAcquire(
                    builderFetchParams,
                    quantity,
                    size,
                    base,
                    options,
                    sideOptions,
                    cookingInstructions,
                    selectedFlightOptions,
                    this@launch,
                    callbackOnSuccessFetchBuilder,
                    callbackOnErrorFetchBuilder
                )
            }
        }
    }
}

@Suppress("LongParameterList")
private suspend fun BuilderViewModel.fetchBuilderAfterAcquire(
    params: BuilderFetchParams,
    quantity: Int?,
    selectedSize: String,
    selectedBase: String,
    selectedOptions: List<SelectedOption>,
    selectedSideOptions: List<SelectedValueItem>,
    selectedCookingInstructions: List<CookingOption>,
    selectedFlightOptions: List<SelectedFlightOption>,
    scope: CoroutineScope,
    callbackOnSuccessFetchBuilder: (BuilderResponseUiModel) -> Unit,
    callbackOnErrorFetchBuilder: (DOMHandlingError) -> Unit
) {
    // Stored before the use case runs, so fetchUpSellProductOptions reads the virtualCode of the
    // latest fetch even if this call then fails.
    this.builderFetchParams = params
    val result = getBuilderDataUseCase.execute(
        params,
        quantity,
        selectedSize,
        selectedBase,
        selectedOptions,
        selectedSideOptions,
        selectedCookingInstructions,
        selectedFlightOptions
    )

    // A success delivers the mapped BuilderResponseUiModel and a failure delivers the
    // DOMHandlingError; both callbacks run inside the acquired block.
    result.toPresentationStateSuspended({ uiModel ->
        callbackOnSuccessFetchBuilder.invoke(uiModel)
    }, {
        callbackOnErrorFetchBuilder.invoke(it)
    })
}

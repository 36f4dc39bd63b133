/*
 * Starts a product fetch by taking the view model's semaphore and running
 * ProductBuilderFetchAcquireLambda under it. It first cancels earlier semaphore jobs for the given
 * scope and marks the fetching status BUSY. After that, the semaphore reports further statuses
 * through the same updater into the view model's _fetchingBFF. The scope passed to invoke is
 * handed to the acquire lambda, so both work against the same job.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class ProductBuilderFetchLambda(
    private val viewModel: ProductBuilderViewModel,
    private val shouldForceFetch: Boolean,
    private val productCode: String,
    private val productBuilderInfoParcelable: ProductBuilderInfoParcelable,
    private val productBuilderInfo: ProductBuilderInfo,
    private val shouldFetchUsingCartFilter: Boolean,
    private val productInstanceId: String,
    private val dealCode: String,
    private val slotCode: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // runCatching keeps any thrown exception inside a Result that is discarded, so failures in
        // this block never reach the caller.
        scope.runCatching {
            viewModel.domSemaphore.cancelAndCleanJobs(scope.coroutineContext.job)
            updateFetchingStatus(DOMSemaphoreStatus.BUSY)

            //Acquires the semaphore for product fetching
            viewModel.domSemaphore.acquireAndRun(
                acquirerType = DOMSemaphoreAcquirerType.SINGLE,
                acquirerName = "FETCH_ACQUIRER_NAME",
                callerJob = scope.coroutineContext.job,
                callback = { status -> updateFetchingStatus(status) },
                callee = ProductBuilderFetchAcquireLambda(
                    shouldForceFetch = shouldForceFetch,
                    viewModel = viewModel,
                    productCode = productCode,
                    productBuilderInfoParcelable = productBuilderInfoParcelable,
                    productBuilderInfo = productBuilderInfo,
                    shouldFetchUsingCartFilter = shouldFetchUsingCartFilter,
                    productInstanceId = productInstanceId,
                    dealCode = dealCode,
                    slotCode = slotCode,
                    scope = scope,
                )::invoke
            )
        }
    }

    /**
     * Both the initial BUSY and every status from the semaphore callback pass through here into
     * the backing flow.
     */
    private fun updateFetchingStatus(
        fetchingBFFStatus: DOMSemaphoreStatus
    ) {
        viewModel._fetchingBFF.value = fetchingBFFStatus
    }
}

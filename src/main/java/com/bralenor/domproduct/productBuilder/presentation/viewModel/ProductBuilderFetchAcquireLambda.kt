/*
 * Runs one product-builder fetch while the fetch semaphore is held. It reads the current success
 * UI model, sends the current selections to the get-product-builder use case, and then takes one
 * of two paths. On failure it cancels the semaphore jobs and reports the error. On success it maps
 * the result into a new success state, refreshes the backups, syncs the quantity and continues to
 * the unavailable-sizes check and auto add-to-cart.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

class ProductBuilderFetchAcquireLambda(
    private val shouldForceFetch: Boolean,
    private val viewModel: ProductBuilderViewModel,
    private val productCode: String,
    private val productBuilderInfoParcelable: ProductBuilderInfoParcelable,
    private val productBuilderInfo: ProductBuilderInfo,
    private val shouldFetchUsingCartFilter: Boolean,
    private val productInstanceId: String,
    private val dealCode: String,
    private val slotCode: String,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        if (shouldForceFetch) {
            // A forced fetch waits 500 ms first, so the state below is read only after that pause.
            delay(500L)
        }

        val currentProductBuilderState = viewModel.productBuilderState.value
        // The success state is resolved inside the Loading scope; when it is null, the size, base
        // and option getters below receive a null UI model.
        val productBuilderUIState = with(ProductBuilderState.Loading) { currentProductBuilderState.asSuccess() }
        val productBuilderUIModel = productBuilderUIState?.uiModel

        val productBuilderResult = viewModel.productBuilderOperationsUseCases.getProductBuilderUseCase.builder(
            productCode =  productCode,
            quantity = viewModel.quantity,
            sizeId = viewModel.getSizeCode(productBuilderInfoParcelable, productBuilderUIModel),
            baseId = viewModel.getBaseCode(productBuilderInfoParcelable, productBuilderUIModel),
            strictlyOneSidesIds = viewModel.getSelectedOptions(productBuilderInfo),
            cookingInstructionsBySidesIds = viewModel.getSelectedCookingInstructions(productBuilderInfo, productBuilderUIModel),
            sidesQuantityBySidesIds = viewModel.getSelectedSideOptions(productBuilderInfo, productBuilderUIModel),
            productInstanceId = if (shouldFetchUsingCartFilter) productInstanceId else null,
            dealCode = dealCode,
            slotCode = slotCode,
        )

        // This local shadows the constructor's productBuilderInfo, so every step below uses the
        // fetched result.
        val productBuilderInfo = productBuilderResult.successOrNull()

        if (productBuilderInfo == null) {
            // On failure, the semaphore jobs are cancelled against this scope's job before the
            // error is processed, and the success steps are skipped.
            viewModel.domSemaphore.cancelAndCleanJobs(scope.coroutineContext.job)
            viewModel.processProductBuilderError(productBuilderResult)
            return
        } else {
            // Process successful product fetch
            val newUIModel = viewModel.productBuilderToUIModelMapper.map(productBuilderInfo)
            viewModel.updateSuccessState(viewModel.hideMenuOptionsWhenEditing(newUIModel))
            // Both backups are taken after updateSuccessState, so they run against the newly set
            // state.
            viewModel.backupPreviousUIState(isStackingToBackupStack = false)
            viewModel.backupInitialUIState()
            // The quantity is overwritten with the value returned by the fetch, which may differ
            // from the quantity that was sent.
            viewModel.quantity = productBuilderInfo.quantity
            viewModel.checkUnavailableSizesMessageAndCancelJobs(
                productBuilderInfo.unavailableSizesMessage,
                scope.coroutineContext.job
            )
            viewModel.tryAutoAddToCart()
        }
    }
}

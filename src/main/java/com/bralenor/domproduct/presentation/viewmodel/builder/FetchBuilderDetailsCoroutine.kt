/*
 * Builds the builder-details request from the fetch params and any preselected choices, fetches
 * it, and routes the result. A non-null builder triggers the state updates in a launched
 * coroutine, while the success callback fires at once. A null builder and an error response both
 * roll back and process error codes before the error callback runs. Only an error response also
 * passes the scope's job to processSemaphoreOnError.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.presentation.toPresentationStateSuspended
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.SelectedFlightOption
import com.bralenor.domproduct.presentation.states.builder.BuilderUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Fetches the builder details and updates the builder state, reporting the outcome
 * through the given callbacks.
 */
internal suspend fun BuilderViewModel.fetchBuilderDetailsCoroutine(
    params: BuilderFetchParams,
    quantity: Int?,
    size: String?,
    base: String?,
    options: List<SelectedOption>?,
    sideOptions: List<SelectedValueItem>?,
    cookingInstructions: List<CookingOption>?,
    selectedFlightOptions: List<SelectedFlightOption>?,
    scope: CoroutineScope,
    callbackOnSuccessFetchBuilder: (ProductBuilder) -> Unit,
    callbackOnErrorFetchBuilder: (DOMHandlingError) -> Unit
) {
    // The flag for fetching with selected flight options is read from params rather than passed in
    // separately.
    val getBuilderDetailsParams =
        getBuilderDetailsParams(
            params = params,
            quantity,
            size,
            base,
            options,
            sideOptions,
            cookingInstructions,
            selectedFlightOptions,
            params.shouldFetchWithSelectedFlightOptions,
        )

    val response = getBuilderDetailsUseCase.execute(getBuilderDetailsParams)

    response.toPresentationStateSuspended(
        onSuccess = { builder ->
            if (builder != null) {
                // The context passed here carries the scope's Job, which replaces viewModelScope's
                // own, so this coroutine runs as a child of that job.
                viewModelScope.launch(scope.coroutineContext) {
                    updateBackup(builder)
                    updateSections(builder)
                    // currState is ignored, and Success is set only after the backup and the
                    // sections have been updated, in that order.
                    _uiState.update { currState ->
                        BuilderUiState.Success
                    }
                }
                // This call does not wait for the launched updates, so the callback cannot assume
                // the state is already Success.
                callbackOnSuccessFetchBuilder.invoke(builder)
            } else {
                // A successful response with no builder is handled as a failure: it gets a
                // rollback, error-code handling with no error passed, and a new DOMHandlingError
                // for the callback.
                processRollbackOnErrorFetchBuilder()
                processErrorCodeOnFetchBuilder()
                callbackOnErrorFetchBuilder.invoke(DOMHandlingError())
            }
        },
        onError = { error ->
            val semaphore = scope.coroutineContext.job
            processSemaphoreOnError(semaphore)
            processRollbackOnErrorFetchBuilder()
            processErrorCodeOnFetchBuilder(error)
            callbackOnErrorFetchBuilder.invoke(error)
        },
    )
}

/*
 * Fetches the campus sites of the region given by regionId through the view model's sites use
 * case. The list or the DOMHandlingError is passed unchanged to the callbacks supplied at
 * construction.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError

internal class FetchCampusSitesAction(
    private val model: DeliveryAddressFormViewModel,
    private val regionId: Int,
    private val onSuccess: (List<DomainCampusSite>) -> Unit,
    private val onError: (DOMHandlingError) -> Unit,
) {
    /**
     * Each call repeats the request for the same regionId; querying another region needs a new
     * action instance.
     */
    suspend operator fun invoke() {
        model.fetchCampusSitesUseCase.execute(regionId).toPresentationState(
            onSuccess = { handleSuccess(onSuccess, it) },
            onError = { handleError(onError, it) },
        )
    }

    private fun handleSuccess(onSuccess: (List<DomainCampusSite>) -> Unit, it: List<DomainCampusSite>) {
        onSuccess(it)
    }

    private fun handleError(onError: (DOMHandlingError) -> Unit, error: DOMHandlingError) {
        onError(error)
    }
}

/*
 * Fetches the buildings of the campus site given by siteId through the view model's buildings use
 * case. The list or the DOMHandlingError is passed unchanged to the callbacks supplied at
 * construction.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError

internal class FetchCampusBuildingsAction(
    private val model: DeliveryAddressFormViewModel,
    private val siteId: Int,
    private val onSuccess: (List<DomainCampusBuilding>) -> Unit,
    private val onError: (DOMHandlingError) -> Unit,
) {
    /**
     * Each call repeats the request for the same siteId; querying another site needs a new action
     * instance.
     */
    suspend operator fun invoke() {
        model.fetchCampusBuildingsUseCase.execute(siteId).toPresentationState(
            onSuccess = { handleSuccess(onSuccess, it) },
            onError = { handleError(onError, it) },
        )
    }

    private fun handleSuccess(onSuccess: (List<DomainCampusBuilding>) -> Unit, it: List<DomainCampusBuilding>) {
        onSuccess(it)
    }

    private fun handleError(onError: (DOMHandlingError) -> Unit, error: DOMHandlingError) {
        onError(error)
    }
}

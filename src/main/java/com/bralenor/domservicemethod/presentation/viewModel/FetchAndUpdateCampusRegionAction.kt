/*
 * Runs the view model's campus region use case and hands the outcome to the caller's success or
 * error callback through toPresentationState. The callbacks are fixed when the action is built, so
 * each call only triggers a new fetch.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError

internal class FetchAndUpdateCampusRegionAction(
    private val model: DeliveryAddressFormViewModel,
    private val onSuccess: (List<DomainCampusRegion>) -> Unit,
    private val onError: (DOMHandlingError) -> Unit,
) {
    suspend operator fun invoke() {
        model.getCampusRegionUseCase.getCampusRegion().toPresentationState(
            onSuccess = { handleSuccess(onSuccess, it) },
            onError = { handleError(onError, it) },
        )
    }

    private fun handleSuccess(onSuccess: (List<DomainCampusRegion>) -> Unit, it: List<DomainCampusRegion>?) {
        // A null region list reaches onSuccess as an empty list, so callers never have to handle
        // null.
        onSuccess(it ?: emptyList())
    }

    private fun handleError(onError: (DOMHandlingError) -> Unit, error: DOMHandlingError) {
        onError(error)
    }
}

/*
 * Fetches the sites of one campus region by regionId through fetchCampusSitesUseCase and reports
 * the outcome to the caller's callbacks via toPresentationState. Both adapters only forward their
 * argument, and nothing is kept on the view model, so every call goes back to the use case.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError

internal suspend inline fun <T> DeliveryAddressFormViewModel.fetchCampusSitesState(
    regionId: Int,
    crossinline onSuccess: (List<T>) -> Unit,
    crossinline onError: (DOMHandlingError) -> Unit
) {
    val sitesResult = fetchCampusSitesUseCase.execute<T>(regionId)

    sitesResult.toPresentationState(
        onSuccess = onCampusSitesLoaded(onSuccess),
        onError = onCampusSitesError(onError)
    )
}

@PublishedApi
internal inline fun <T> onCampusSitesLoaded(
    crossinline onSuccess: (List<T>) -> Unit
): (List<T>) -> Unit = { onSuccess(it) }

@PublishedApi
internal inline fun onCampusSitesError(
    crossinline onError: (DOMHandlingError) -> Unit
): (DOMHandlingError) -> Unit = { onError(it) }

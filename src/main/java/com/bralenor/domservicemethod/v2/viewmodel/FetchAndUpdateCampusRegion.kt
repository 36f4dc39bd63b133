/*
 * Loads campus regions through the view model's use case and sends the result to the caller's
 * callbacks via toPresentationState. The success adapter turns a null list into an empty one and
 * hands it to the caller before storing it in campusRegionsFetched. The error adapter passes the
 * error on unchanged.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError

internal suspend inline fun <T> DeliveryAddressFormViewModel.fetchAndUpdateCampusRegionState(
    crossinline onSuccess: (List<T>) -> Unit,
    crossinline onError: (DOMHandlingError) -> Unit,
) {
    val campusRegionResult = fetchCampusRegionUseCase.getCampusRegion<T>()

    campusRegionResult.toPresentationState(
        onSuccess = onCampusRegionsLoaded(onSuccess) { campusRegionsFetched = it },
        onError = onCampusRegionError(onError)
    )
}

/**
 * Because campusRegionsFetched is set after onSuccess runs, code inside onSuccess that reads the
 * field still sees the previous list.
 */
@PublishedApi
internal inline fun <T> onCampusRegionsLoaded(
    crossinline onSuccess: (List<T>) -> Unit,
    crossinline setCampusRegionsFetched: (List<T>) -> Unit
): (List<T>?) -> Unit = { campusRegions ->
    onSuccess(campusRegions ?: emptyList())
    setCampusRegionsFetched(campusRegions ?: emptyList())
}

@PublishedApi
internal inline fun onCampusRegionError(
    crossinline onError: (DOMHandlingError) -> Unit
): (DOMHandlingError) -> Unit = { onError(it) }

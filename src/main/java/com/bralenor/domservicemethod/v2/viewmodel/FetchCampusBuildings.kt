/*
 * Fetches the buildings of one campus site by siteId through fetchCampusBuildingsUseCase and
 * passes the outcome to the caller's callbacks via toPresentationState. Unlike the region loader,
 * the success adapter expects a non-null list and stores nothing on the view model; both adapters
 * only forward their argument.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError

internal suspend inline fun <T> DeliveryAddressFormViewModel.fetchCampusBuildingsState(
    siteId: Int,
    crossinline onSuccess: (List<T>) -> Unit,
    crossinline onError: (DOMHandlingError) -> Unit
) {
    val campusBuildingsResult = fetchCampusBuildingsUseCase.execute<T>(siteId)

    campusBuildingsResult.toPresentationState(
        onSuccess = onCampusBuildingsLoaded(onSuccess),
        onError = onCampusBuildingsError(onError)
    )
}

@PublishedApi
internal inline fun <T> onCampusBuildingsLoaded(
    crossinline onSuccess: (List<T>) -> Unit
): (List<T>) -> Unit = { onSuccess(it) }

@PublishedApi
internal inline fun onCampusBuildingsError(
    crossinline onError: (DOMHandlingError) -> Unit
): (DOMHandlingError) -> Unit = { onError(it) }

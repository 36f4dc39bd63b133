/*
 * Looks up the delivery store for a full address. It first sets the loading state, then sends the
 * store use case a DELIVERY input built from the street, city, state and zip code. A successful
 * result goes to handleAddressStoreFetched, and a failed one goes to handleStoreFetchError.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreInputData
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFullAddressData
import kotlinx.coroutines.launch

internal suspend fun ConfirmDeliveryAddressViewModel.fetchStoreByAddressCoroutine(
    fullAddressData: DeliveryAddressFullAddressData,
    isEnabledNowLaterToggle: Boolean
) {
    setLoadingState()
    getStoreUseCase.execute(
        StoreInputData(
            serviceMethod = ServiceMethod.DELIVERY,
            street = fullAddressData.street,
            city = fullAddressData.city,
            state = fullAddressData.state,
            zipCode = fullAddressData.zipCode
        )
    ).toPresentationState(
        onSuccess = { store ->
            viewModelScope.launch {
                handleAddressStoreFetched(store, isEnabledNowLaterToggle, fullAddressData)
            }
        },
        onError = { handleStoreFetchError() }
    )
}

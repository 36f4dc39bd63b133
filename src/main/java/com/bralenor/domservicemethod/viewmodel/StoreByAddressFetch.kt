/*
 * Finds the store that delivers to an address the user entered. It sets the loading state, builds
 * a delivery-type StoreInputData from the address fields, calls getStoreUseCase, and passes the
 * result to a success handler or an error handler. Both handlers get the full address data. The
 * error handler passes the error to handleStoreFetchError. The success handler starts a coroutine
 * to process the found store.
 */
package com.bralenor.domservicemethod.viewmodel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData
import kotlinx.coroutines.launch

internal suspend fun ConfirmDeliveryAddressViewModel.fetchStoreByAddress(
  fullAddressData: DeliveryAddressFullAddressData,
) {
  setLoadingState()
  val data =
    StoreInputData(
      serviceMethod = ServiceMethod.DELIVERY,
      address = fullAddressData.street,
      city = fullAddressData.city,
      state = fullAddressData.state,
      zip = fullAddressData.zipCode,
    )

  val result = getStoreUseCase.execute(data)
  result.toPresentationState(
    onSuccess = { storeWithAddress ->
      onStoreByAddressSuccess(fullAddressData, storeWithAddress)
    },
    onError = { error ->
      onStoreByAddressError(fullAddressData, error)
    },
  )
}

private fun ConfirmDeliveryAddressViewModel.onStoreByAddressSuccess(
  fullAddressData: DeliveryAddressFullAddressData,
  storeWithAddress: StoreWithAddressData,
) {
  // handleStoreByAddressFound is a suspend function and this handler is a plain function, so the
  // work runs in a new coroutine on viewModelScope. The outer fetch can therefore return before
  // that work finishes.
  viewModelScope.launch {
    handleStoreByAddressFound(storeWithAddress, fullAddressData)
  }
}

private fun ConfirmDeliveryAddressViewModel.onStoreByAddressError(
  fullAddressData: DeliveryAddressFullAddressData,
  error: DOMHandlingError,
) {
  handleStoreFetchError(error, fullAddressData)
}

package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData

internal suspend fun ConfirmDeliveryAddressViewModel.handleStoreByAddressFound(
  storeWithAddress: StoreWithAddressData,
  fullAddressData: DeliveryAddressFullAddressData,
) {
  // With no stores returned no store delivers to the address, so the user is sent to carryout.
  val firstStore = storeWithAddress.stores.firstOrNull() ?: return redirectToCarryoutForNoDelivery(fullAddressData)

  updateFullAddressData(city = storeWithAddress.city, state = storeWithAddress.state)
  handleStoreFetchSuccessByAddress(firstStore)

  // Geocoding runs only after the store has been handled, using the address as entered.
  geocodeDeliveryAddress(fullAddressData)
}

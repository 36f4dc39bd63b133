/*
 * Hands a store found for a delivery address to the by-address success handler, passing on only
 * the street from the full address data.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFullAddressData

internal suspend fun ConfirmDeliveryAddressViewModel.handleAddressStoreFetched(
    store: StoreData,
    isEnabledNowLaterToggle: Boolean,
    fullAddressData: DeliveryAddressFullAddressData,
) {
    handleStoreFetchSuccessByAddress(store, isEnabledNowLaterToggle, fullAddressData.street)
}

/*
 * Copies an address, replacing its type and its four location fields with the store's values while
 * every other field carries over.
 */
@file:JvmName("SMAddressDataKt")

package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domservicemethod.domain.model.Store

fun SMAddressData.mergeWithStore(store: Store?, addressType: AddressType?): SMAddressData {
    // A null store empties street, zip code, city and state instead of keeping the old values.
    return copy(
        addressType = addressType,
        street = store?.street ?: "",
        zipCode = store?.zipCode() ?: "",
        city = store?.city() ?: "",
        state = store?.state() ?: ""
    )
}

/*
 * Turns a StoresV2 query result into a list of domain stores plus the searched address's city and
 * state. Each non-null store is copied field by field. Its coordinates go to LatLngMapper as a
 * latitude-longitude Pair, and its availability goes to StoresAvailabilityMapper, which passes the
 * service-method section on to its own delegate.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData
import com.bralenor.domservicemethod.presentation.mapper.LatLngMapper

class StoresMapper(
    private val storesAvailabilityMapper: StoresAvailabilityMapper,
    private val latLngMapper: LatLngMapper
) : Mapper<StoresV2Query.StoresV2?, StoreWithAddressData> {

    override fun map(from: StoresV2Query.StoresV2?): StoreWithAddressData {
        // mapNotNull drops null entries, and a null result or a null stores list gives an empty
        // list. Missing phone, postalCode and openLabel become empty strings, while city and state
        // stay null when the address is absent.
        return StoreWithAddressData(
            stores = from?.stores?.mapNotNull { storeNullable ->
                storeNullable?.let { store ->
                    StoreData(
                        id = store.id,
                        etaMinutes = store.etaMinutes,
                        estimatedWaitMinutes = store.estimatedWaitMinutes,
                        address = store.address,
                        phone = store.phone ?: "",
                        city = store.city,
                        region = store.region,
                        street = store.street,
                        postalCode = store.postalCode ?: "",
                        openLabel = store.openLabel ?: "",
                        isOpen = store.isOpen,
                        isOnlineNow = store.isOnlineNow.isTrue(),
                        latLng = latLngMapper.map(Pair(store.latitude, store.longitude)),
                        storeAvailability = storesAvailabilityMapper.map(store.storeAvailability)
                    )
                }
            } ?: listOf(),
            city = from?.address?.city,
            state = from?.address?.region
        )
    }
}

/*
 * Converts a stores-by-place-id store list into domain StoreData with the same field mapping as
 * StoresMapper. Coordinates go through LatLngMapper, and availability goes through
 * StoreAvailabilityDataMapper and then ServiceMethodAvailabilityDataMapper. Here isTrue comes from
 * the service-method commons package, not the one StoresMapper imports.
 */
package com.bralenor.domservicemethod.domain.mapper.storesByPlaceId

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresByPlaceIdQuery
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.presentation.mapper.LatLngMapper

class StoreDataMapper(
    private val storeAvailabilityDataMapper: StoreAvailabilityDataMapper,
    private val latLngMapper: LatLngMapper
) : Mapper<List<StoresByPlaceIdQuery.Store?>?, List<StoreData>> {
    override fun map(from: List<StoresByPlaceIdQuery.Store?>?): List<StoreData> {
        // A null list yields an empty list and null entries are skipped, so three entries with one
        // null give two stores. Missing phone, postalCode or openLabel become empty strings.
        return from?.mapNotNull { storeNullable ->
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
                    storeAvailability = storeAvailabilityDataMapper.map(store.storeAvailability)
                )
            }
        } ?: listOf()
    }
}

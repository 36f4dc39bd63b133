/*
 * Maps the GraphQL stores list into domain StoreData, one entry per non-null store, with each
 * store's availability built by StoresAvailabilityMapper.
 */
package com.bralenor.domservicemethod.v2.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query

class StoresMapper(
    private val storesAvailabilityMapper: StoresAvailabilityMapper
) : Mapper<List<StoresV2Query.Store?>?, List<StoreData>> {

    override fun map(from: List<StoresV2Query.Store?>?): List<StoreData> {
        // mapNotNull drops null entries and orEmpty turns a null list into an empty one, so
        // callers always get a list; the remaining stores keep their order.
        return from?.mapNotNull { store ->
            store?.let {
                StoreData(
                    id = it.id,
                    etaMinutes = it.etaMinutes,
                    address = it.address,
                    phone = it.phone,
                    city = it.city,
                    region = it.region,
                    street = it.street,
                    postalCode = it.postalCode,
                    openLabel = it.openLabel,
                    isOpen = it.isOpen,
                    storeAvailability = storesAvailabilityMapper.map(from = it.storeAvailability)
                )
            }
        }.orEmpty()
    }
}

/*
 * Turns a nullable StoresV2 GraphQL result into StoreWithAddressData, building one StoreData per
 * non-null store. Coordinates go through LatLngMapper and availability through
 * StoresAvailabilityMapper. The city and region come from the query's address, not from the
 * stores.
 */
package com.bralenor.domservicemethod.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData

class StoresMapper(
    private val storesAvailabilityMapper: StoresAvailabilityMapper,
    private val latLngMapper: LatLngMapper,
) : Mapper<StoresV2Query.StoresV2?, StoreWithAddressData> {

    override fun map(from: StoresV2Query.StoresV2?): StoreWithAddressData {

        // Null entries in stores are dropped by mapNotNull, and a null result or null stores list
        // gives an empty list; a missing phone, postal code or open label becomes an empty string.
        val storesData = from?.stores?.mapNotNull { store ->
            store?.let { storeData ->
                StoreData(
                    storeId = storeData.id,
                    etaMinutes = storeData.etaMinutes,
                    address = storeData.address,
                    phoneNumber = storeData.phone.orEmpty(),
                    city = storeData.city,
                    region = storeData.region,
                    street = storeData.street,
                    postalCode = storeData.postalCode.orEmpty(),
                    openLabel = storeData.openLabel.orEmpty(),
                    isOpen = storeData.isOpen,
                    latLng = latLngMapper.map(
                        Pair(storeData.latitude, storeData.longitude)
                    ),
                    storeAvailability = storesAvailabilityMapper.map(
                        from = storeData.storeAvailability
                    ),
                )
            }
        } ?: emptyList()

        // city and region stay null when from or its address is null.
        return StoreWithAddressData(
            storesData = storesData,
            city = from?.address?.city,
            region = from?.address?.region
        )
    }
}

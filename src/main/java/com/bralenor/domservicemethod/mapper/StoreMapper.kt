/*
 * Turns a GraphQL store query result into domain StoreData, replacing missing text fields with
 * empty strings and passing the availability block to StoreAvailabilityMapper.
 */
package com.bralenor.domservicemethod.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.domain.model.StoreData

class StoreMapper(
    private val storeAvailabilityMapper: StoreAvailabilityMapper
) : Mapper<StoreQuery.Store, StoreData> {
    /**
     * A null store is accepted because every read is a safe call: id, address, city, region and
     * etaMinutes become empty strings, and phone, postal code and open label become null. An
     * etaMinutes of 25 becomes the string "25".
     */
    override fun map(from: StoreQuery.Store?): StoreData {
        return StoreData(
            id = from?.id ?: "",
            etaMinutes = from?.etaMinutes?.toString() ?: "",
            address = from?.address ?: "",
            phone = from?.phone,
            city = from?.city ?: "",
            region = from?.region ?: "",
            street = "",
            postalCode = from?.postalCode,
            openLabel = from?.openLabel,
            isOpen = from?.isOpen.isTrue(),
            latLng = null,
            storeAvailability = storeAvailabilityMapper.map(from?.storeAvailability)
        )
    }
}

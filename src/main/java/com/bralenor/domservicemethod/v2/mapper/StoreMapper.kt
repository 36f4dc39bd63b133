/*
 * Converts a nullable single-store query result into StoreData, filling missing text fields with
 * empty strings and isOpen with false, and delegating the availability block to
 * StoreAvailabilityMapper.
 */
package com.bralenor.domservicemethod.v2.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domnetworksdk.graphql.model.StoreQuery

class StoreMapper(private val storeAvailabilityMapper: StoreAvailabilityMapper) :
    Mapper<StoreQuery.Store?, StoreData> {
    override fun map(from: StoreQuery.Store?): StoreData {
        // phone, postalCode and openLabel stay nullable and state is always empty; etaMinutes
        // becomes text, so 25 gives "25" and null gives "".
        return StoreData(
            id = from?.id ?: "",
            eta = from?.etaMinutes?.toString() ?: "",
            address = from?.address ?: "",
            phone = from?.phone,
            city = from?.city ?: "",
            region = from?.region ?: "",
            state = "",
            postalCode = from?.postalCode,
            openLabel = from?.openLabel,
            isOpen = from?.isOpen ?: false,
            storeAvailability = storeAvailabilityMapper.map(from?.storeAvailability)
        )
    }
}

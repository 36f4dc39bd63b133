/*
 * Maps a store query result to StoreData and delegates the availability block to
 * StoreAvailabilityMapper.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.domain.model.StoreData

class StoreMapper(private val storeAvailabilityMapper: StoreAvailabilityMapper) :
    Mapper<StoreQuery.Store?, StoreData> {

    override fun map(from: StoreQuery.Store?): StoreData {
        // Required text fields fall back to empty strings, and the open and online flags go
        // through isTrue. phone, postalCode and openLabel stay nullable. street is always empty
        // and latLng is always null. etaMinutes is converted with toString, so 15 becomes "15".
        return StoreData(
            id = from?.id ?: "",
            etaMinutes = from?.etaMinutes?.toString() ?: "",
            estimatedWaitMinutes = from?.estimatedWaitMinutes ?: "",
            address = from?.address ?: "",
            phone = from?.phone,
            city = from?.city ?: "",
            region = from?.region ?: "",
            street = "",
            postalCode = from?.postalCode,
            openLabel = from?.openLabel,
            isOpen = from?.isOpen.isTrue(),
            isOnlineNow = from?.isOnlineNow.isTrue(),
            latLng = null,
            storeAvailability = storeAvailabilityMapper.map(from?.storeAvailability)
        )
    }
}

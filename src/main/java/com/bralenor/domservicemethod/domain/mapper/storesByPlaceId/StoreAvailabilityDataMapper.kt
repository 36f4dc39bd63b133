/*
 * Maps a stores-by-place-id store availability into StoreAvailabilityData by copying the next open
 * and close times and delegating the service-method section to
 * ServiceMethodAvailabilityDataMapper.
 */
package com.bralenor.domservicemethod.domain.mapper.storesByPlaceId

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresByPlaceIdQuery
import com.bralenor.domservicemethod.domain.model.StoreAvailabilityData

class StoreAvailabilityDataMapper(
    private val serviceMethodAvailabilityDataMapper: ServiceMethodAvailabilityDataMapper
) : Mapper<StoresByPlaceIdQuery.StoreAvailability?, StoreAvailabilityData> {
    override fun map(from: StoresByPlaceIdQuery.StoreAvailability?): StoreAvailabilityData {
        // The future-order flag and time zone that StoresAvailabilityMapper sets are not set here,
        // and a null input yields null times.
        return StoreAvailabilityData(
            nextOpenDateTime = from?.nextOpenDateTime,
            nextCloseDateTime = from?.nextCloseDateTime,
            serviceMethodAvailability = serviceMethodAvailabilityDataMapper.map(from?.serviceMethodAvailability),
        )
    }
}

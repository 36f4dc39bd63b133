/*
 * Converts the availability block of a StoresV2 GraphQL query into StoreAvailabilityData, passing
 * the service-method flags to ServiceMethodAvailabilityMapper.
 */
package com.bralenor.domservicemethod.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domservicemethod.domain.model.StoreAvailabilityData

class StoresAvailabilityMapper(
    private val serviceMethodAvailabilityMapper: ServiceMethodAvailabilityMapper
) : Mapper<StoresV2Query.StoreAvailability, StoreAvailabilityData> {

    /**
     * With a null input, the date fields and the future-order flag stay null, timeZoneCode becomes
     * an empty string, and the nested mapper is called with null.
     */
    override fun map(from: StoresV2Query.StoreAvailability?): StoreAvailabilityData {
        return StoreAvailabilityData(
            isNextOpenTimeWithinFutureOrderLimit = from?.isNextOpenTimeWithinFutureOrderLimit,
            nextOpenDateTime = from?.nextOpenDateTime,
            nextCloseDateTime = from?.nextCloseDateTime,
            timeZoneCode = from?.timeZoneCode ?: "",
            serviceMethodAvailability = serviceMethodAvailabilityMapper.map(from?.serviceMethodAvailability)
        )
    }
}

/*
 * Assembles StoreAvailabilityData from a store query's availability block. Hours and per-method
 * availability are delegated to the injected mappers, and allowFutureOrder is copied directly.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domservicemethod.domain.model.StoreAvailabilityData

class StoreAvailabilityMapper(
    private val serviceMethodAvailabilityMapper: StoreServiceMethodAvailabilityMapper,
    private val serviceHoursDataMapper: ServiceHoursDataMapper
) : Mapper<StoreQuery.StoreAvailability?, StoreAvailabilityData> {

    override fun map(from: StoreQuery.StoreAvailability?): StoreAvailabilityData {
        // A null input is passed to both child mappers as null, so the result is always built.
        return StoreAvailabilityData(
            serviceHours = serviceHoursDataMapper.map(from?.serviceHoursDescription),
            serviceMethodAvailability = serviceMethodAvailabilityMapper.map(from?.serviceMethodAvailability),
            allowFutureOrder = from?.allowFutureOrder
        )
    }
}

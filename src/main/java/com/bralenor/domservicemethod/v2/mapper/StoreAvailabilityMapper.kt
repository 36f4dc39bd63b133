/*
 * Assembles StoreAvailabilityData from a single-store query's availability block by handing the
 * hours and service-method parts to the two injected mappers and copying allowFutureOrder.
 */
package com.bralenor.domservicemethod.v2.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreAvailabilityData
import com.bralenor.domnetworksdk.graphql.model.StoreQuery

class StoreAvailabilityMapper(
    private val serviceMethodAvailabilityMapper: StoreServiceMethodAvailabilityMapper,
    private val serviceHoursDataMapper: ServiceHoursDataMapper
): Mapper<StoreQuery.StoreAvailability?, StoreAvailabilityData> {
    override fun map(from: StoreQuery.StoreAvailability?): StoreAvailabilityData {
        // A null from is passed down as null, so both sub-mappers still return objects and only
        // allowFutureOrder ends up null.
        return StoreAvailabilityData(
            serviceHours = serviceHoursDataMapper.map(from?.serviceHoursDescription),
            serviceMethodAvailability = serviceMethodAvailabilityMapper.map(from?.serviceMethodAvailability),
            allowFutureOrder = from?.allowFutureOrder
        )
    }
}

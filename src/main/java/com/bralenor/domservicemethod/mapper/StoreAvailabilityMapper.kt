/*
 * Assembles store availability data from a store query. It hands the hours and the service method
 * availability to two injected mappers and copies the future-order flag itself.
 */
package com.bralenor.domservicemethod.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domservicemethod.domain.model.StoreAvailabilityData

internal class StoreAvailabilityMapper(
    private val serviceMethodAvailabilityMapper: StoreServiceMethodAvailabilityMapper,
    private val serviceHoursDataMapper: ServiceHoursDataMapper
) :
    Mapper<StoreQuery.StoreAvailability?, StoreAvailabilityData> {
    override fun map(from: StoreQuery.StoreAvailability?): StoreAvailabilityData {
        // A null input still produces an object: the flag is null and both sub-mappers receive
        // null.
        return StoreAvailabilityData(
            allowFutureOrder = from?.allowFutureOrder,
            serviceHoursDescription = serviceHoursDataMapper.map(from?.serviceHoursDescription),
            serviceMethodAvailability = serviceMethodAvailabilityMapper.map(from?.serviceMethodAvailability)
        )
    }
}

/*
 * Builds store availability domain data from a StoresV2 query result by copying the open and close
 * times and the future-order flag, and hands the nested service-method section to the injected
 * ServiceMethodAvailabilityMapper.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domservicemethod.domain.model.StoreAvailabilityData

class StoresAvailabilityMapper(
    private val serviceMethodAvailabilityMapper: ServiceMethodAvailabilityMapper
) : Mapper<StoresV2Query.StoreAvailability?, StoreAvailabilityData> {
    override fun map(from: StoresV2Query.StoreAvailability?): StoreAvailabilityData {
        // A null input still produces data: the nullable fields become null, timeZoneCode becomes
        // an empty string, and the delegate is called with null.
        return StoreAvailabilityData(
            isNextOpenTimeWithinFutureOrderLimit = from?.isNextOpenTimeWithinFutureOrderLimit,
            nextOpenDateTime = from?.nextOpenDateTime,
            nextCloseDateTime = from?.nextCloseDateTime,
            timeZoneCode = from?.timeZoneCode ?: "",
            serviceMethodAvailability = serviceMethodAvailabilityMapper.map(from?.serviceMethodAvailability),
        )
    }
}

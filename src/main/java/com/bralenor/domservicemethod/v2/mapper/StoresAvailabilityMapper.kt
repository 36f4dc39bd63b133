/*
 * Turns a GraphQL store-availability node into StoreAvailabilityData, handing the nested
 * service-method block to ServiceMethodAvailabilityMapper.
 */
package com.bralenor.domservicemethod.v2.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreAvailabilityData
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query

class StoresAvailabilityMapper(
    private val serviceMethodAvailabilityMapper: ServiceMethodAvailabilityMapper
) : Mapper<StoresV2Query.StoreAvailability, StoreAvailabilityData> {

    override fun map(from: StoresV2Query.StoreAvailability?): StoreAvailabilityData {
        // A null input still yields an object: the nullable fields become null, timeZoneCode falls
        // back to an empty string, and the nested mapper is called with null.
        return StoreAvailabilityData(
            isFutureOrderTimeWithinLimit = from?.isNextOpenTimeWithinFutureOrderLimit,
            nextOpenDateTime = from?.nextOpenDateTime,
            nextCloseDateTime = from?.nextCloseDateTime,
            timeZoneCode = from?.timeZoneCode ?: "",
            serviceMethodAvailability = serviceMethodAvailabilityMapper.map(
                from = from?.serviceMethodAvailability
            )
        )
    }
}

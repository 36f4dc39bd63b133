/*
 * Maps every availability interval from a store-availability-by-date query into a list of
 * FutureStoreAvailability. It reuses the delivery and carryout helpers of the injected
 * StoreAvailabilityByDateMapper.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoreAvailabilityByDateQuery
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

class StoreIntervalsMapper(private val storeAvailabilityMapper: StoreAvailabilityByDateMapper) :
    Mapper<StoreAvailabilityByDateQuery.Data?, List<FutureStoreAvailability>?> {

    override fun map(from: StoreAvailabilityByDateQuery.Data?): List<FutureStoreAvailability>? {
        // A null input or missing intervals return null, and an empty list returns an empty list.
        // Null intervals become entries with all fields null.
        val intervals = from?.storeAvailabilityByDate?.intervals ?: return null
        return intervals.map { interval ->
            FutureStoreAvailability(
                startTime = interval?.startTime,
                isStoreHoliday = interval?.isStoreHoliday,
                delivery = storeAvailabilityMapper.mapDelivery(interval?.delivery),
                carryout = storeAvailabilityMapper.mapCarryout(interval?.carryout)
            )
        }
    }
}

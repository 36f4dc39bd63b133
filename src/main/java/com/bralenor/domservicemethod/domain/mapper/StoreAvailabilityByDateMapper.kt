/*
 * Reduces a store-availability-by-date query to one FutureStoreAvailability built from the first
 * interval. It also exposes the helpers that convert an interval's delivery and carryout groups,
 * and StoreIntervalsMapper reuses those helpers for every interval.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoreAvailabilityByDateQuery
import com.bralenor.domservicemethod.domain.model.Carryout
import com.bralenor.domservicemethod.domain.model.Delivery
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

class StoreAvailabilityByDateMapper :
    Mapper<StoreAvailabilityByDateQuery.Data?, FutureStoreAvailability?> {

    /**
     * The declared return type is non-null, which narrows the Mapper's nullable output. A null
     * input or an empty interval list still returns an object with all fields null.
     */
    override fun map(from: StoreAvailabilityByDateQuery.Data?): FutureStoreAvailability {
        // Only the first interval is used; any later ones are ignored here.
        val interval = from?.storeAvailabilityByDate?.intervals?.firstOrNull()
        return FutureStoreAvailability(
            startTime = interval?.startTime,
            isStoreHoliday = interval?.isStoreHoliday,
            delivery = mapDelivery(interval?.delivery),
            carryout = mapCarryout(interval?.carryout)
        )
    }

    /**
     * Returns null when the carryout group is absent. Otherwise each flag is the nested
     * isAvailable value, which is null where that method is missing.
     */
    fun mapCarryout(carryout: StoreAvailabilityByDateQuery.Carryout?): Carryout? {
        return carryout?.let {
            Carryout(
                isCarsideAvailable = carryout.carside?.isAvailable,
                isCarryoutAvailable = carryout.carryout?.isAvailable,
                isPickUpAvailable = carryout.pickUp?.isAvailable
            )
        }
    }

    /**
     * Follows the same pattern as mapCarryout: a null group gives null, and missing methods give
     * null flags.
     */
    fun mapDelivery(delivery: StoreAvailabilityByDateQuery.Delivery?): Delivery? {
        return delivery?.let {
            Delivery(
                isDeliveryAvailable = delivery.delivery?.isAvailable,
                isDeliverToMeAvailable = delivery.deliverToMe?.isAvailable,
                isHotspotAvailable = delivery.hotspot?.isAvailable
            )
        }
    }
}

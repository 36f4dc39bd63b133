/*
 * Turns the stores-list query's service-method availability into ServiceMethodAvailabilityData,
 * wrapping each of the five methods' isAvailable flag in its own data object.
 */
package com.bralenor.domservicemethod.v2.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.servicemethod.v2.CarryoutData
import com.bralenor.domcommons.domain.models.servicemethod.v2.CarsideData
import com.bralenor.domcommons.domain.models.servicemethod.v2.DeliverToMeData
import com.bralenor.domcommons.domain.models.servicemethod.v2.HotspotData
import com.bralenor.domcommons.domain.models.servicemethod.v2.PickupData
import com.bralenor.domcommons.domain.models.servicemethod.v2.ServiceMethodAvailabilityData
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query

class ServiceMethodAvailabilityMapper:
    Mapper<StoresV2Query.ServiceMethodAvailability?, ServiceMethodAvailabilityData> {

    /**
     * Every wrapper is built even when from or a method entry is null, so callers always get five
     * non-null objects and only the flag inside can be null; a null carside entry, for example,
     * gives CarsideData(isAvailable = null).
     */
    override fun map(from: StoresV2Query.ServiceMethodAvailability?): ServiceMethodAvailabilityData =
        ServiceMethodAvailabilityData(
            carryout = CarryoutData(isAvailable = from?.carryout?.isAvailable),
            carside = CarsideData(isAvailable = from?.carside?.isAvailable),
            deliverToMe = DeliverToMeData(isAvailable = from?.deliverToMe?.isAvailable),
            pickup = PickupData(isAvailable = from?.pickup?.isAvailable),
            hotspot = HotspotData(isAvailable = from?.hotspot?.isAvailable)
        )
}

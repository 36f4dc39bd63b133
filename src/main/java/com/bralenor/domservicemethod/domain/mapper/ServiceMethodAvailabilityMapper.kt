/*
 * Turns the per-method availability from a stores query into ServiceMethodAvailabilityData. Each
 * method's isAvailable value is wrapped in its own data class.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domservicemethod.domain.model.CarryoutData
import com.bralenor.domservicemethod.domain.model.CarsideData
import com.bralenor.domservicemethod.domain.model.DeliverToMeData
import com.bralenor.domservicemethod.domain.model.HotspotData
import com.bralenor.domservicemethod.domain.model.PickupData
import com.bralenor.domservicemethod.domain.model.ServiceMethodAvailabilityData

class ServiceMethodAvailabilityMapper : Mapper<StoresV2Query.ServiceMethodAvailability?, ServiceMethodAvailabilityData> {
    override fun map(from: StoresV2Query.ServiceMethodAvailability?): ServiceMethodAvailabilityData {
        // Neither a null input nor a missing method yields a null wrapper. All five wrappers are
        // always built, and in those cases they hold a null flag. For example, a missing hotspot
        // gives HotspotData(null).
        return ServiceMethodAvailabilityData(
            carryout = CarryoutData(from?.carryout?.isAvailable),
            carside = CarsideData(from?.carside?.isAvailable),
            deliverToMe = DeliverToMeData(from?.deliverToMe?.isAvailable),
            pickup = PickupData(from?.pickup?.isAvailable),
            hotspot = HotspotData(from?.hotspot?.isAvailable)
        )
    }
}

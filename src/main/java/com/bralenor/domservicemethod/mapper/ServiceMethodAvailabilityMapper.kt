/*
 * Flattens the stores query's service method availability into domain data that holds one wrapper
 * per method: carryout, carside, deliver-to-me, pickup and hotspot.
 */
package com.bralenor.domservicemethod.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domservicemethod.domain.model.CarryoutData
import com.bralenor.domservicemethod.domain.model.CarsideData
import com.bralenor.domservicemethod.domain.model.DeliverToMeData
import com.bralenor.domservicemethod.domain.model.HotspotData
import com.bralenor.domservicemethod.domain.model.PickupData
import com.bralenor.domservicemethod.domain.model.ServiceMethodAvailabilityData

internal class ServiceMethodAvailabilityMapper :
    Mapper<StoresV2Query.ServiceMethodAvailability?, ServiceMethodAvailabilityData> {
    override fun map(from: StoresV2Query.ServiceMethodAvailability?): ServiceMethodAvailabilityData {
        // All five wrappers are always created, even when the input or one method entry is null.
        // In that case the wrapper's isAvailable is null, so callers must check the flag, not the
        // wrapper.
        return ServiceMethodAvailabilityData(
            CarryoutData(isAvailable = from?.carryout?.isAvailable),
            CarsideData(isAvailable = from?.carside?.isAvailable),
            DeliverToMeData(isAvailable = from?.deliverToMe?.isAvailable),
            PickupData(isAvailable = from?.pickup?.isAvailable),
            HotspotData(isAvailable = from?.hotspot?.isAvailable)
        )
    }
}

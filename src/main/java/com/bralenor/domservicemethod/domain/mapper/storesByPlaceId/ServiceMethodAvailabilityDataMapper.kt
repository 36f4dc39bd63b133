/*
 * Converts the stores-by-place-id service-method availability into domain data by copying one
 * availability flag for each of five methods: carryout, carside, deliver-to-me, pickup and
 * hotspot. Unlike StoreServiceMethodAvailabilityMapper, it also fills the deliverToMe and hotspot
 * wrappers.
 */
package com.bralenor.domservicemethod.domain.mapper.storesByPlaceId

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoresByPlaceIdQuery
import com.bralenor.domservicemethod.domain.model.CarryoutData
import com.bralenor.domservicemethod.domain.model.CarsideData
import com.bralenor.domservicemethod.domain.model.DeliverToMeData
import com.bralenor.domservicemethod.domain.model.HotspotData
import com.bralenor.domservicemethod.domain.model.PickupData
import com.bralenor.domservicemethod.domain.model.ServiceMethodAvailabilityData

class ServiceMethodAvailabilityDataMapper:
    Mapper<StoresByPlaceIdQuery.ServiceMethodAvailability?, ServiceMethodAvailabilityData> {
    override fun map(from: StoresByPlaceIdQuery.ServiceMethodAvailability?): ServiceMethodAvailabilityData {
        // All five wrappers are always created. When from or any section is null, that wrapper
        // holds a null isAvailable, so a missing section looks the same as a section whose flag is
        // null.
        return ServiceMethodAvailabilityData(
            carryout = CarryoutData(
                isAvailable = from?.carryout?.isAvailable
            ),
            carside = CarsideData(
                isAvailable = from?.carside?.isAvailable
            ),
            deliverToMe = DeliverToMeData(
                isAvailable = from?.deliverToMe?.isAvailable
            ),
            pickup = PickupData(
                isAvailable = from?.pickup?.isAvailable
            ),
            hotspot = HotspotData(
                isAvailable = from?.hotspot?.isAvailable
            )
        )
    }
}

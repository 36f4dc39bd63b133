/*
 * Converts a single-store query's service-method availability into ServiceMethodAvailabilityData,
 * setting only the carryout, carside and pickup flags.
 */
package com.bralenor.domservicemethod.v2.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.servicemethod.v2.CarryoutData
import com.bralenor.domcommons.domain.models.servicemethod.v2.CarsideData
import com.bralenor.domcommons.domain.models.servicemethod.v2.PickupData
import com.bralenor.domcommons.domain.models.servicemethod.v2.ServiceMethodAvailabilityData
import com.bralenor.domnetworksdk.graphql.model.StoreQuery

class StoreServiceMethodAvailabilityMapper: Mapper<StoreQuery.ServiceMethodAvailability?, ServiceMethodAvailabilityData> {
    override fun map(from: StoreQuery.ServiceMethodAvailability?): ServiceMethodAvailabilityData {
        // deliverToMe and hotspot are not passed, so they take the data class's constructor
        // defaults; a null from still yields three wrappers whose flags are null.
        return ServiceMethodAvailabilityData(
            carryout = CarryoutData(isAvailable = from?.carryout?.isAvailable),
            carside = CarsideData(isAvailable = from?.carside?.isAvailable),
            pickup = PickupData(isAvailable = from?.pickup?.isAvailable)
        )
    }
}

/*
 * Converts the store query's nullable service-method availability into domain data by copying the
 * carryout, carside and pickup flags.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domservicemethod.domain.model.CarryoutData
import com.bralenor.domservicemethod.domain.model.CarsideData
import com.bralenor.domservicemethod.domain.model.PickupData
import com.bralenor.domservicemethod.domain.model.ServiceMethodAvailabilityData

class StoreServiceMethodAvailabilityMapper :
    Mapper<StoreQuery.ServiceMethodAvailability?, ServiceMethodAvailabilityData> {
    override fun map(from: StoreQuery.ServiceMethodAvailability?): ServiceMethodAvailabilityData {
        // Each wrapper is built even when from or its section is null, holding a null flag, so
        // callers never see a missing wrapper; other fields are left unset here.
        return ServiceMethodAvailabilityData(
            carryout = CarryoutData(from?.carryout?.isAvailable),
            carside = CarsideData(from?.carside?.isAvailable),
            pickup = PickupData(from?.pickup?.isAvailable)
        )
    }
}

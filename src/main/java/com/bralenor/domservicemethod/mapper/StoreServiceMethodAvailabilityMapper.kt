/*
 * Converts the service-method availability from a GraphQL store query into domain data, with one
 * entry each for carryout, carside and pickup.
 */
package com.bralenor.domservicemethod.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domservicemethod.domain.model.CarryoutData
import com.bralenor.domservicemethod.domain.model.CarsideData
import com.bralenor.domservicemethod.domain.model.PickupData
import com.bralenor.domservicemethod.domain.model.ServiceMethodAvailabilityData

class StoreServiceMethodAvailabilityMapper : Mapper<StoreQuery.ServiceMethodAvailability, ServiceMethodAvailabilityData> {
    /**
     * Nothing is defaulted here: if the input or one method's block is null, that method's
     * isAvailable stays null rather than false, so consumers decide how to treat unknown
     * availability.
     */
    override fun map(from: StoreQuery.ServiceMethodAvailability?): ServiceMethodAvailabilityData {
        return ServiceMethodAvailabilityData(
            carryout = CarryoutData(
                isAvailable = from?.carryout?.isAvailable
            ),
            carside = CarsideData(
                isAvailable = from?.carside?.isAvailable
            ),
            pickup = PickupData(
                isAvailable = from?.pickup?.isAvailable
            )
        )
    }
}

/*
 * Copies the carryout, delivery and carside hours descriptions from a store query into
 * ServiceHoursData.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domservicemethod.domain.model.ServiceHoursData

class ServiceHoursDataMapper : Mapper<StoreQuery.ServiceHoursDescription?, ServiceHoursData> {

    override fun map(from: StoreQuery.ServiceHoursDescription?): ServiceHoursData {
        // A null input still returns an object, with all three fields null.
        return ServiceHoursData(
            carryout = from?.carryout,
            delivery = from?.delivery,
            carside = from?.carside,
        )
    }
}

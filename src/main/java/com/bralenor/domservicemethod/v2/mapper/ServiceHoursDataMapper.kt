/*
 * Converts an optional service-hours description into ServiceHoursData by copying the carryout,
 * delivery and carside texts; a null description still yields an object, with all three null.
 */
package com.bralenor.domservicemethod.v2.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.servicemethod.v2.ServiceHoursData
import com.bralenor.domnetworksdk.graphql.model.StoreQuery

class ServiceHoursDataMapper: Mapper<StoreQuery.ServiceHoursDescription?, ServiceHoursData> {
    override fun map(from: StoreQuery.ServiceHoursDescription?): ServiceHoursData {
        return ServiceHoursData(
            carryout = from?.carryout,
            delivery = from?.delivery,
            carside = from?.carside
        )
    }
}

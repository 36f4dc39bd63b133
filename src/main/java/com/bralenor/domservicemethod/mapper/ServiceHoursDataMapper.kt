/*
 * Copies the carryout, delivery and carside hour descriptions from the store query into
 * ServiceHoursData.
 */
package com.bralenor.domservicemethod.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domservicemethod.domain.model.ServiceHoursData

internal class ServiceHoursDataMapper :
    Mapper<StoreQuery.ServiceHoursDescription?, ServiceHoursData> {
    override fun map(from: StoreQuery.ServiceHoursDescription?): ServiceHoursData {
        // A null description still yields an object, with all three fields null.
        return ServiceHoursData(
            from?.carryout,
            from?.delivery,
            from?.carside
        )
    }
}

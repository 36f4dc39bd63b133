/*
 * Converts domain store availability data into its UI model on a coroutine dispatcher that can be
 * injected. The opening-time fields are copied unchanged, and service-method availability,
 * together with the service hours, goes to a second mapper.
 */
package com.bralenor.domservicemethod.mapper

import com.bralenor.domservicemethod.data.models.StoreAvailabilityUiModel
import com.bralenor.domservicemethod.domain.model.StoreAvailabilityData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreAvailabilityUiModelMapper(
    private val serviceMethodAvailabilityUiModelMapper: ServiceMethodAvailabilityUiModelMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * The caller suspends while the copy runs inside withContext on the injected dispatcher, which
     * is Dispatchers.Default unless another is passed in.
     */
    suspend fun map(from: StoreAvailabilityData): StoreAvailabilityUiModel {
        return withContext(dispatcher) {
            // Service-method availability is the only derived field. Its mapper receives both the
            // availability flags and the service hours, so a change to either input shows up in
            // the UI model.
            StoreAvailabilityUiModel(
                isNextOpenTimeWithinFutureOrderLimit = from.isNextOpenTimeWithinFutureOrderLimit,
                nextOpenDateTime = from.nextOpenDateTime,
                nextCloseDateTime = from.nextCloseDateTime,
                timeZoneCode = from.timeZoneCode,
                serviceMethodAvailability = serviceMethodAvailabilityUiModelMapper.map(
                    from.serviceMethodAvailability, from.serviceHours
                )
            )
        }
    }
}

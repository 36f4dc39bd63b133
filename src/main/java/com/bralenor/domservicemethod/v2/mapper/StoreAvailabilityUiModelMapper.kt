/*
 * Maps StoreAvailabilityData into its UI model on the injected dispatcher, copying the opening and
 * closing time fields and time zone as they are and delegating the service-method part, together
 * with the service hours, to ServiceMethodAvailabilityUiModelMapper.
 */
package com.bralenor.domservicemethod.v2.mapper

import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreAvailabilityData
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.StoreAvailabilityUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreAvailabilityUiModelMapper(
    internal val serviceMethodAvailabilityUiModelMapper: ServiceMethodAvailabilityUiModelMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend fun map(from: StoreAvailabilityData): StoreAvailabilityUiModel = withContext(dispatcher) {
        // The nested map call suspends and runs on the sub-mapper's own dispatcher before this
        // builder receives its result.
        StoreAvailabilityUiModel(
            isNextOpenTimeWithinFutureOrderLimit = from.isNextOpenTimeWithinFutureOrderLimit,
            nextOpenDateTime = from.nextOpenDateTime,
            nextCloseDateTime = from.nextCloseDateTime,
            timeZoneCode = from.timeZoneCode,
            serviceMethodAvailability = serviceMethodAvailabilityUiModelMapper.map(
                from = from.serviceMethodAvailability,
                serviceHoursData = from.serviceHours
            )
        )
    }
}

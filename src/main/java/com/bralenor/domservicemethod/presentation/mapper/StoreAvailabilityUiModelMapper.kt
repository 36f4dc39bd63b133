/*
 * Converts a domain StoreAvailabilityData into the StoreAvailabilityUiModel used by the
 * presentation layer. The work runs on an injectable dispatcher that defaults to
 * Dispatchers.Default. Scalar fields are copied unchanged, and only service-method availability is
 * delegated, together with the store's service hours.
 */
package com.bralenor.domservicemethod.presentation.mapper

import com.bralenor.domservicemethod.data.models.StoreAvailabilityUiModel
import com.bralenor.domservicemethod.domain.model.StoreAvailabilityData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreAvailabilityUiModelMapper(
    private val serviceMethodAvailabilityUiModelMapper: ServiceMethodAvailabilityUiModelMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    /**
     * withContext returns the built model, so the caller suspends until the conversion finishes on
     * the dispatcher and then resumes in its own context.
     */
    suspend fun map(from: StoreAvailabilityData) = withContext(dispatcher) {
        StoreAvailabilityUiModel(
            isNextOpenTimeWithinFutureOrderLimit = from.isNextOpenTimeWithinFutureOrderLimit,
            nextOpenDateTime = from.nextOpenDateTime,
            nextCloseDateTime = from.nextCloseDateTime,
            timeZoneCode = from.timeZoneCode,
            serviceMethodAvailability = serviceMethodAvailabilityUiModelMapper.map(
                from.serviceMethodAvailability,
                from.serviceHours
            ),
        )
    }
}

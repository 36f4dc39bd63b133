/*
 * Declares the lookup of one store's availability for a date, with an optional time, as one
 * result.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

interface StoreAvailabilityUseCase {
    suspend fun getStoreAvailability(
        storeId: String,
        date: String,
        time: String?,
    ): DomainResult<FutureStoreAvailability>
}

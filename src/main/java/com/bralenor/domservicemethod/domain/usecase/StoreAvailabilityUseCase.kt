/*
 * Declares a lookup of one store's availability at a given date and time, wrapped in a
 * DomainResult.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

interface StoreAvailabilityUseCase {
    suspend fun getStoreAvailability(
        storeId: String?,
        date: String?,
        time: String?
    ): DomainResult<FutureStoreAvailability>
}

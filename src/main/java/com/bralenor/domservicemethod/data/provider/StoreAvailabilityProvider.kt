/*
 * Declares store availability lookups: one for a store, date and time that returns a single
 * FutureStoreAvailability, and one for a whole date that returns a list.
 */
package com.bralenor.domservicemethod.data.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

interface StoreAvailabilityProvider {
    suspend fun getStoreAvailability(
        storeId: String,
        date: String,
        time: String,
    ): DomainResult<FutureStoreAvailability>

    suspend fun storeAvailabilityByDate(
        storeId: String,
        date: String,
    ): DomainResult<List<FutureStoreAvailability>>
}

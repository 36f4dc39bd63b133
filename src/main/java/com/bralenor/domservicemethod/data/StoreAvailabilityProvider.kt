/*
 * Declares two suspending availability lookups: one for a store, date and time that yields a
 * single availability, and one for a whole date that yields a list.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

interface StoreAvailabilityProvider {
    suspend fun getStoreAvailability(
        storeId: String,
        date: String,
        time: String
    ): DomainResult<FutureStoreAvailability>

    suspend fun getStoreIntervals(
        storeId: String,
        date: String,
    ): DomainResult<List<FutureStoreAvailability>>
}

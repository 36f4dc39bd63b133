/*
 * Declares public suspend availability lookups: one result for a store, date and optional time,
 * and one list for a store and optional date.
 */
package com.bralenor.domservicemethod.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

interface StoreAvailabilityProvider {
    suspend fun getStoreAvailability(storeId: String, date: String, time: String?): DomainResult<FutureStoreAvailability>
    suspend fun storeAvailabilityByDate(storeId: String, date: String?): DomainResult<List<FutureStoreAvailability>>
}

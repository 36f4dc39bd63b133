/*
 * Declares a contract for loading a store's future availability, with the date optional, and for
 * turning a list of availability entries into carryout and delivery string lists.
 */
package com.bralenor.domservicemethod.v2.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

interface StoreAvailabilityByDateUseCase {

    /**
     * Suspending, and the list comes wrapped in a DomainResult, so callers must unwrap it before
     * passing it to the two methods below.
     */
    suspend fun storeAvailabilityByDate(storeId: String, date: String?): DomainResult<List<FutureStoreAvailability>>
    fun getCarryoutAvailability(
        listFutureStoreAvailability: List<FutureStoreAvailability>,
    ): MutableList<String>

    fun getDeliveryAvailability(
        listFutureStoreAvailability: List<FutureStoreAvailability>,
    ): MutableList<String>

}

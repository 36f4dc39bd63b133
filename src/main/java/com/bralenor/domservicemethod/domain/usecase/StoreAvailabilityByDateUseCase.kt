/*
 * Declares fetching a store's future availability slots for a date, and turning a slot list into
 * display times for carryout or for delivery.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

interface StoreAvailabilityByDateUseCase {
    suspend fun storeAvailabilityByDate(
        storeId: String?,
        date: String?
    ): DomainResult<List<FutureStoreAvailability>>

    fun getCarryoutAvailability(listFutureStoreAvailability: List<FutureStoreAvailability>): List<String>

    fun getDeliveryAvailability(listFutureStoreAvailability: List<FutureStoreAvailability>): List<String>
}

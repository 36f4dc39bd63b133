/*
 * Declares a suspend lookup of future availability for one store on one date, which returns a
 * DomainResult. It also declares two non-suspending helpers that turn such a list into delivery or
 * carryout strings.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

interface StoreAvailabilityByDateUseCase {
    suspend fun storeAvailabilityByDate(storeId: String, date: String):
            DomainResult<List<FutureStoreAvailability>>

    fun getDeliveryAvailability(listFutureStoreAvailability: List<FutureStoreAvailability>): List<String>
    fun getCarryoutAvailability(listFutureStoreAvailability: List<FutureStoreAvailability>): List<String>
}

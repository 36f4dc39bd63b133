/*
 * Contract for fetching the list of stores that match a store search input, suspending until the
 * result is ready.
 */
package com.bralenor.domservicemethod.v2.usecase

import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreInputData
import com.bralenor.domcommons.domain.state.DomainResult

interface GetCarryoutStoresUseCase {
    suspend fun execute(input: StoreInputData): DomainResult<List<StoreData>>
}

/*
 * Suspending contract that looks up carryout stores for the given StoreInputData, returning a
 * DomainResult of StoreData.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData

interface GetCarryoutStoresUseCase {
    suspend fun execute(input: StoreInputData): DomainResult<List<StoreData>>
}

/*
 * Contract for finding carryout stores that match the given StoreInputData, returning the stores
 * or a failure as a DomainResult.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData

interface GetCarryoutStoresUseCase {

    suspend fun execute(input: StoreInputData): DomainResult<List<StoreData>>
}

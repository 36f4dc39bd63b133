/*
 * Contract for fetching one store, either by its id or by a store search input, through two
 * execute overloads.
 */
package com.bralenor.domservicemethod.v2.usecase

import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreInputData
import com.bralenor.domcommons.domain.state.DomainResult

interface GetStoreUseCase {
    suspend fun execute(storeId: String): DomainResult<StoreData>
    suspend fun execute(storeInput: StoreInputData): DomainResult<StoreData>
}

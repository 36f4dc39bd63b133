/*
 * Contract for store lookups. One overload takes StoreInputData and yields StoreWithAddressData;
 * the other takes a store id and yields StoreData.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData

interface GetStoreUseCase {
    suspend fun execute(storeInput: StoreInputData): DomainResult<StoreWithAddressData>
    suspend fun execute(storeId: String): DomainResult<StoreData>
}

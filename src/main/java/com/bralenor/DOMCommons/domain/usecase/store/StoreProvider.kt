/*
 * Declares suspending store lookups whose results come wrapped in DomainResult. A single store can
 * be fetched by input data or by id, and a list of stores by input data.
 */
package com.bralenor.domcommons.domain.usecase.store

import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreInputData
import com.bralenor.domcommons.domain.state.DomainResult

interface StoreProvider {
    suspend fun fetchStore(input: StoreInputData): DomainResult<StoreData>
    suspend fun fetchStore(storeId: String): DomainResult<StoreData>
    suspend fun fetchStores(input: StoreInputData): DomainResult<List<StoreData>>
}

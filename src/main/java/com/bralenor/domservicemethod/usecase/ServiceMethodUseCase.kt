/*
 * Declares store lookups. getStore returns a single Store by id directly, while getStores applies
 * a filter and wraps the Stores in a DomainResult.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.models.servicemethod.StoreFilter
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.Store
import com.bralenor.domservicemethod.domain.model.Stores

interface ServiceMethodUseCase {
    suspend fun getStore(id: String): Store
    suspend fun getStores(filter: StoreFilter): DomainResult<Stores>
}

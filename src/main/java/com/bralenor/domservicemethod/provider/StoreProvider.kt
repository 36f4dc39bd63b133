/*
 * Declares the suspend contract for loading stores, either by id or by an address filter, each
 * returning a DomainResult.
 */
package com.bralenor.domservicemethod.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData

interface StoreProvider {
    suspend fun fetchStore(storeId: String?): DomainResult<StoreData>
    /**
     * Shares its input and result types with fetchStores.
     */
    suspend fun fetchStore(input: StoreInputData): DomainResult<StoreWithAddressData>
    suspend fun fetchStores(input: StoreInputData): DomainResult<StoreWithAddressData>
}

/*
 * Declares store lookups by id, by a StoreInputData search, and by place id with a service method,
 * each returning a DomainResult of its own store model.
 */
package com.bralenor.domservicemethod.data.provider

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.model.StorePlaceData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData

interface StoreProvider {
    suspend fun fetchStore(storeId: String?): DomainResult<StoreData>

    suspend fun fetchStores(input: StoreInputData): DomainResult<StoreWithAddressData>

    /**
     * Both arguments are nullable, so callers may pass null for either.
     */
    suspend fun fetchStoreByPlaceId(
        placeId: String?,
        serviceMethod: ServiceMethod?
    ): DomainResult<StorePlaceData>
}

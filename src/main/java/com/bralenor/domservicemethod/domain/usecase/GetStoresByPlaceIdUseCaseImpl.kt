/*
 * Forwards the place id and service method to StoreProvider and returns its result as is. Unlike
 * GetStoreUseCaseImpl, it does not switch dispatchers.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.provider.StoreProvider
import com.bralenor.domservicemethod.domain.model.StorePlaceData

class GetStoresByPlaceIdUseCaseImpl(
    private val storeProvider: StoreProvider
) : GetStoresByPlaceIdUseCase {
    override suspend fun execute(placeId: String, serviceMethod: ServiceMethod)
            : DomainResult<StorePlaceData> =
        storeProvider.fetchStoreByPlaceId(placeId, serviceMethod)
}

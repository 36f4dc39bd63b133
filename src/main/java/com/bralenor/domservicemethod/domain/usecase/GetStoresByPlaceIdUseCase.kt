/*
 * Contract for fetching store data for a place id under a given ServiceMethod, returned as a
 * DomainResult.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.StorePlaceData

interface GetStoresByPlaceIdUseCase {
    suspend fun execute(
        placeId: String, serviceMethod: ServiceMethod
    ): DomainResult<StorePlaceData>
}

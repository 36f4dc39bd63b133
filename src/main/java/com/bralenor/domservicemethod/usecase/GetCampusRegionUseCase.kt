/*
 * Suspending contract that yields campus regions as a list wrapped in DomainResult.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusRegion

interface GetCampusRegionUseCase {
    suspend fun getCampusRegion(): DomainResult<List<CampusRegion>>
}

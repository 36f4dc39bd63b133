/*
 * Contract for loading the list of campus regions, wrapped in a DomainResult.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusRegion

interface GetCampusRegionUseCase {
    suspend fun getCampusRegion(): DomainResult<List<CampusRegion>>
}

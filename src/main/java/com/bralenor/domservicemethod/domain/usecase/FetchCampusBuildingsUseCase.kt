/*
 * Contract for loading the campus buildings of one site, wrapped in a DomainResult.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusBuilding

interface FetchCampusBuildingsUseCase {
    suspend fun execute(siteId: Int): DomainResult<List<CampusBuilding>>
}

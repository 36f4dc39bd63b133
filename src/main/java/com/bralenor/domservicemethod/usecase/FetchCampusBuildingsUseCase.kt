package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusBuilding

// this is for fetching campus buildings with whatever siteId is passed in
interface FetchCampusBuildingsUseCase {
    /**
     * Buildings for one campus site, wrapped so callers handle success and failure alike.
     */
    suspend fun execute(siteId: Int): DomainResult<List<CampusBuilding>>
}

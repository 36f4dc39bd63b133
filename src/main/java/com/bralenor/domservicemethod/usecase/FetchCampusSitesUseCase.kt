package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusSite

// this is for fetching campus sites with whatever regionId is passed in
interface FetchCampusSitesUseCase {
    /**
     * Sites for one campus region, wrapped in a DomainResult for the caller.
     */
    suspend fun execute(regionId: Int): DomainResult<List<CampusSite>>
}

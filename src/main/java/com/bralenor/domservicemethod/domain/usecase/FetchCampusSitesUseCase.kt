/*
 * Contract for loading the campus sites of one region, wrapped in a DomainResult.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusSite

interface FetchCampusSitesUseCase {
    suspend fun execute(regionId: Int): DomainResult<List<CampusSite>>
}

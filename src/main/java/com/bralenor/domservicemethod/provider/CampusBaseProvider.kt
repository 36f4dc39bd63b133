/*
 * Declares suspend lookups for campus sites by region id and campus buildings by site id, each
 * returning a DomainResult list.
 */
package com.bralenor.domservicemethod.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusBuilding
import com.bralenor.domservicemethod.domain.model.CampusSite

internal interface CampusBaseProvider {
    suspend fun fetchCampusSites(regionId: Int): DomainResult<List<CampusSite>>
    suspend fun fetchCampusBuildings(siteId: Int): DomainResult<List<CampusBuilding>>
}

/*
 * Declares suspend lookups for campus sites by region id and for buildings by site id, each giving
 * a DomainResult of a list.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.domain.models.CampusBuilding
import com.bralenor.domcommons.domain.models.CampusSite
import com.bralenor.domcommons.domain.state.DomainResult

interface CampusBaseProvider{
    suspend fun fetchCampusSites(regionId: Int): DomainResult<List<CampusSite>>
    suspend fun fetchCampusBuildings(siteId: Int): DomainResult<List<CampusBuilding>>
}

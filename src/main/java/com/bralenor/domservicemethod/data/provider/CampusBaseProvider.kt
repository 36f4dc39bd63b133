/*
 * Declares suspending lookups for campus sites within a region and for buildings within a site,
 * each returning a DomainResult of domain lists.
 */
package com.bralenor.domservicemethod.data.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusBuilding
import com.bralenor.domservicemethod.domain.model.CampusSite

interface CampusBaseProvider {
    suspend fun fetchCampusSites(regionId: Int): DomainResult<List<CampusSite>>

    suspend fun fetchCampusBuildings(siteId: Int): DomainResult<List<CampusBuilding>>
}

package com.bralenor.domservicemethod.data.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsQuery
import com.bralenor.domnetworksdk.graphql.model.CampusSitesQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.mapper.CampusBuildingMapper
import com.bralenor.domservicemethod.domain.mapper.CampusSitesMapper
import com.bralenor.domservicemethod.domain.model.CampusBuilding
import com.bralenor.domservicemethod.domain.model.CampusSite

/**
 * Runs the campus GraphQL queries and maps their data with the injected mappers.
 */
class CampusBaseProviderImpl(
    private val networkProvider: NetworkProvider,
    private val campusSitesMapper: CampusSitesMapper,
    private val campusBuildingMapper: CampusBuildingMapper
) : CampusBaseProvider {
    override suspend fun fetchCampusSites(regionId: Int): DomainResult<List<CampusSite>> {
        val query = CampusSitesQuery(regionId)
        return networkProvider.fetch(query).toDomainResult { from ->
            campusSitesMapper.map(from)
        }
    }

    /**
     * Buildings are looked up by site id, so a site id from fetchCampusSites can be passed
     * straight in.
     */
    override suspend fun fetchCampusBuildings(siteId: Int): DomainResult<List<CampusBuilding>> {
        val query = CampusBuildingsQuery(siteId)
        return networkProvider.fetch(query).toDomainResult { from ->
            campusBuildingMapper.map(from)
        }
    }
}

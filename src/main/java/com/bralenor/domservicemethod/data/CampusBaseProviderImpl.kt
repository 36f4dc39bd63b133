package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.domain.models.CampusBuilding
import com.bralenor.domcommons.domain.models.CampusSite
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsQuery
import com.bralenor.domnetworksdk.graphql.model.CampusSitesQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.mapper.CampusBuildingMapper
import com.bralenor.domservicemethod.domain.mapper.CampusSitesMapper

class CampusBaseProviderImpl(
    private val networkProvider: NetworkProvider,
    private val campusSitesMapper: CampusSitesMapper,
    private val campusBuildingMapper: CampusBuildingMapper
) : CampusBaseProvider {

    override suspend fun fetchCampusSites(regionId: Int): DomainResult<List<CampusSite>> {
        val params = CampusSitesQuery(regionId)
        val regionResult = networkProvider.fetch(query = params).toDomainResult { from -> campusSitesMapper.map(from) }
        return regionResult
    }

    override suspend fun fetchCampusBuildings(siteId: Int): DomainResult<List<CampusBuilding>> {
        val params = CampusBuildingsQuery(siteId)
        // This follows the same steps as fetchCampusSites but uses the buildings query and mapper.
        // Here regionResult holds buildings, not regions.
        val regionResult = networkProvider.fetch(query = params).toDomainResult { from -> campusBuildingMapper.map(from) }
        return regionResult
    }
}

/*
 * Runs the campus GraphQL queries through NetworkProvider and turns each network result into a
 * DomainResult, passing the response to the matching mapper.
 */
package com.bralenor.domservicemethod.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsQuery
import com.bralenor.domnetworksdk.graphql.model.CampusSitesQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.mapper.CampusBuildingMapper
import com.bralenor.domservicemethod.domain.mapper.CampusSitesMapper
import com.bralenor.domservicemethod.domain.model.CampusBuilding
import com.bralenor.domservicemethod.domain.model.CampusSite

internal class CampusBaseProviderImpl(
    private val networkProvider: NetworkProvider,
    private val campusSitesMapper: CampusSitesMapper,
    private val campusBuildingMapper: CampusBuildingMapper,
) : CampusBaseProvider {
    override suspend fun fetchCampusSites(regionId: Int): DomainResult<List<CampusSite>> {
        return networkProvider.fetch(
            networkOperation = CampusSitesQuery(regionId),
        ).toDomainResult { from -> campusSitesMapper.map(from) }
    }

    /**
     * This works the same way, keyed by site id and using the building mapper. No ignoreCache
     * argument is passed here, so NetworkProvider's default applies.
     */
    override suspend fun fetchCampusBuildings(siteId: Int): DomainResult<List<CampusBuilding>> {
        return networkProvider.fetch(
            networkOperation = CampusBuildingsQuery(siteId),
        ).toDomainResult { from -> campusBuildingMapper.map(from) }
    }
}

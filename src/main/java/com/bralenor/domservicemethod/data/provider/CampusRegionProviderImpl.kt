package com.bralenor.domservicemethod.data.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CampusRegionsQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.mapper.CampusRegionMapper
import com.bralenor.domservicemethod.domain.model.CampusRegion

class CampusRegionProviderImpl(
    private val networkProvider: NetworkProvider,
    private val campusRegionMapper: CampusRegionMapper,
) : CampusRegionProvider {
    override suspend fun getCampusRegion(): DomainResult<List<CampusRegion>> {
        val query = CampusRegionsQuery()
        // The lambda passes the fetched response to CampusRegionMapper, so the CampusRegion list
        // comes from the mapper rather than straight from the query.
        return networkProvider.fetch(query).toDomainResult {
            campusRegionMapper.map(it)
        }
    }
}

/*
 * Loads campus regions by running CampusRegionsQuery through NetworkProvider and mapping the
 * response into a DomainResult with CampusRegionMapper.
 */
package com.bralenor.domservicemethod.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CampusRegionsQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.mapper.CampusRegionMapper
import com.bralenor.domservicemethod.domain.model.CampusRegion

internal class CampusRegionProviderImpl(
    private val networkProvider: NetworkProvider,
    private val campusRegionMapper: CampusRegionMapper,
) : CampusRegionProvider {
    override suspend fun getCampusRegion(): DomainResult<List<CampusRegion>> {
        return networkProvider.fetch(
            networkOperation = CampusRegionsQuery(),
            ignoreCache = true,
        ).toDomainResult { campusRegionMapper.map(it) }
    }
}

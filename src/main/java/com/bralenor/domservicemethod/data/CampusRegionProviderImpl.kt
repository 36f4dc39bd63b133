/*
 * Loads campus regions with a CampusRegionsQuery that takes no arguments, and maps the response
 * through CampusRegionMapper into a DomainResult.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.domain.models.CampusRegion
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CampusRegionsQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.mapper.CampusRegionMapper

class CampusRegionProviderImpl(
    private val networkProvider: NetworkProvider,
    private val campusRegionMapper: CampusRegionMapper
) : CampusRegionProvider {

    override suspend fun getCampusRegion():  DomainResult<List<CampusRegion>>{
         val params= CampusRegionsQuery()
        // Unlike the site and building fetches, this call passes useAwsApi = true to the network
        // provider.
        val regionResult = networkProvider.fetch(query = params, useAwsApi =  true).toDomainResult { campusRegionMapper.map(it) }
                return regionResult
    }
}

/*
 * Fetches a store's availability with StoreAvailabilityByDateQuery and turns the network result
 * into a DomainResult. The mapper depends on the call: storeIntervalsMapper yields a list of
 * FutureStoreAvailability, and storeAvailabilityMapper yields a single one.
 */
package com.bralenor.domservicemethod.provider

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.StoreAvailabilityByDateQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.mapper.StoreAvailabilityMapper
import com.bralenor.domservicemethod.domain.mapper.StoreIntervalsMapper
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

internal class StoreAvailabilityProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storeAvailabilityMapper: StoreAvailabilityMapper,
    private val storeIntervalsMapper: StoreIntervalsMapper,
) : StoreAvailabilityProvider {

    /**
     * A null date is sent as an empty string via orEmpty, so the query never receives a null date
     * argument.
     */
    override suspend fun storeAvailabilityByDate(storeId: String, date: String?): DomainResult<List<FutureStoreAvailability>> =
        networkProvider.fetch(StoreAvailabilityByDateQuery(storeId, date.orEmpty())).toDomainResult { from -> storeIntervalsMapper.map(from) }

    /**
     * time is wrapped in Optional.Present even when it is null, so a null time is sent as an
     * explicit null instead of being left out as Optional.Absent.
     */
    override suspend fun getStoreAvailability(storeId: String, date: String, time: String?): DomainResult<FutureStoreAvailability> =
        networkProvider.fetch(StoreAvailabilityByDateQuery(storeId, date, Optional.Present(time))).toDomainResult { from -> storeAvailabilityMapper.map(from) }
}

package com.bralenor.domservicemethod.data.provider

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.StoreAvailabilityByDateQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.mapper.StoreAvailabilityByDateMapper
import com.bralenor.domservicemethod.domain.mapper.StoreIntervalsMapper
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

class StoreAvailabilityProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storeAvailabilityMapper: StoreAvailabilityByDateMapper,
    private val storeIntervalsMapper: StoreIntervalsMapper,
) : StoreAvailabilityProvider {
    override suspend fun getStoreAvailability(
        storeId: String,
        date: String,
        time: String,
    ): DomainResult<FutureStoreAvailability> {
        // Optional.Present marks the time argument as supplied, so Apollo includes it in the query
        // variables.
        val query =
            StoreAvailabilityByDateQuery(
                storeId,
                date,
                Optional.Present(time),
            )
        return networkProvider.fetch(query).toDomainResult { from ->
            storeAvailabilityMapper.map(from)
        }
    }

    override suspend fun storeAvailabilityByDate(
        storeId: String,
        date: String,
    ): DomainResult<List<FutureStoreAvailability>> {
        // No time is passed, so the query's optional time variable keeps the constructor's default
        // and is not sent as present.
        val query =
            StoreAvailabilityByDateQuery(
                storeId,
                date,
            )
        return networkProvider.fetch(query).toDomainResult { from ->
            storeIntervalsMapper.map(from)
        }
    }
}

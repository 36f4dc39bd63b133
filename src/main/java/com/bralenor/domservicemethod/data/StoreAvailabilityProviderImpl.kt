/*
 * Answers availability requests by building a store-availability-by-date GraphQL query, fetching
 * it through the network provider and converting the network result into a domain result. The
 * single-slot lookup sets a time and maps with the availability mapper. The interval lookup leaves
 * the time unset and maps with the intervals mapper, so the same query type feeds two different
 * output shapes.
 */
package com.bralenor.domservicemethod.data

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.StoreAvailabilityByDateQuery
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.mapper.StoreAvailabilityMapper
import com.bralenor.domservicemethod.domain.mapper.StoreIntervalsMapper
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability

class StoreAvailabilityProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storeAvailabilityMapper: StoreAvailabilityMapper,
    private val storeIntervalsMapper: StoreIntervalsMapper,
) : StoreAvailabilityProvider {

    override suspend fun getStoreAvailability(
        storeId: String,
        date: String,
        time: String
    ): DomainResult<FutureStoreAvailability> {
        // Wrapping the time in Optional.Present makes it an explicit argument of the query.
        val availabilityByDateQuery = StoreAvailabilityByDateQuery(
            storeId = storeId,
            date = date,
            time = Optional.Present(time)
        )
        val networkResult = networkProvider.fetch(availabilityByDateQuery)

        // The lambda turns the fetched query data into one availability model.
        return networkResult.toDomainResult {
            storeAvailabilityMapper.map(it)
        }
    }

    override suspend fun getStoreIntervals(
        storeId: String,
        date: String,
    ): DomainResult<List<FutureStoreAvailability>> {
        // The time argument is left at its default here, so only store and date are given.
        val availabilityByDateQuery = StoreAvailabilityByDateQuery(
            storeId = storeId,
            date = date,
        )
        val networkResult = networkProvider.fetch(availabilityByDateQuery)

        return networkResult.toDomainResult {
            // The same query data is mapped to a list of availabilities instead of a single one.
            storeIntervalsMapper.map(it)
        }
    }
}

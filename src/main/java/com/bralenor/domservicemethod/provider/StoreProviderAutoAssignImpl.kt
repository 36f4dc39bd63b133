/*
 * Builds the GraphQL store queries for the auto-assign flow from an optional id or a StoreFilter
 * and passes them to NetworkProvider.fetch. Each nullable field becomes Optional.Absent when null
 * and Optional.Present otherwise, so unset values are left out of the request instead of being
 * sent as nulls.
 */
package com.bralenor.domservicemethod.provider

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.servicemethod.StoreFilter
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domnetworksdk.graphql.model.type.StoreByIdInput
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresByProximityInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresFilterInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

/**
 * Delegates to [NetworkProvider] and returns the raw [NetworkResult]s without mapping them to domain results.
 */
internal class StoreProviderAutoAssignImpl(private val networkProvider: NetworkProvider) :
    com.bralenor.domcommons.domain.usecase.autoassignstore.StoreProvider {

    override suspend fun getStore(id: String?): NetworkResult<StoreQuery.Data> {
        // A null id becomes Optional.Absent, so the id field is omitted, but the outer filter is
        // always Present, so the filter input is still sent even when it holds no id.
        val input = StoreByIdInput(id = if (id == null) Optional.Absent else Optional.Present(id))
        return networkProvider.fetch(StoreQuery(StoreFilterInput(Optional.Present(input))))
    }

    override suspend fun getStores(storeFilter: StoreFilter): NetworkResult<StoresV2Query.Data> {
        // serviceMethod is passed unchanged, and only the four address fields go through the
        // null-to-Absent conversion; for example, a filter with only postalCode set sends just
        // serviceMethod and postalCode.
        val input = StoresByProximityInput(
            serviceMethod = storeFilter.serviceMethod,
            street = storeFilter.street.let { if (it == null) Optional.Absent else Optional.Present(it) },
            city = storeFilter.city.let { if (it == null) Optional.Absent else Optional.Present(it) },
            state = storeFilter.state.let { if (it == null) Optional.Absent else Optional.Present(it) },
            postalCode = storeFilter.postalCode.let { if (it != null) Optional.Present(it) else Optional.Absent },
        )
        return networkProvider.fetch(StoresV2Query(StoresFilterInput(byProximity = Optional.Present(input))))
    }
}

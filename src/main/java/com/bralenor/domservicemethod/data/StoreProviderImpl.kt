/*
 * Looks up stores through GraphQL for the shared store-provider contract: one call fetches a
 * single store by id, and the other searches stores near an address for a service method. Both
 * turn nullable values into Apollo Optional inputs, nest them in a filter input and wrap that in
 * the query. The raw network result is returned without mapping.
 */
package com.bralenor.domservicemethod.data

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.servicemethod.StoreFilter
import com.bralenor.domcommons.domain.usecase.autoassignstore.StoreProvider
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domnetworksdk.graphql.model.type.StoreByIdInput
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresByProximityInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresFilterInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class StoreProviderImpl(
    private val networkProvider: NetworkProvider
) : StoreProvider {

    override suspend fun getStore(id: String?): NetworkResult<StoreQuery.Data> {
        // A null id becomes Optional.Absent, so the id is left out of the input rather than sent
        // as an explicit null.
        val filterId = if (id != null) {
            Optional.Present(id)
        } else {
            Optional.Absent
        }

        val storeByIdInput = StoreByIdInput(
            id = filterId
        )

        // The by-id filter is always marked present, even when the id inside it is absent.
        val storeFilterInput = StoreFilterInput(
            storeById = Optional.Present(storeByIdInput)
        )

        val query = StoreQuery(
            storeFilterInput
        )

        return networkProvider.fetch(query)
    }

    override suspend fun getStores(storeFilter: StoreFilter): NetworkResult<StoresV2Query.Data> {

        val method = storeFilter.serviceMethod

        // Each address part follows the same rule: null becomes Absent and is omitted. For
        // example, a filter with only a postal code sends just the method and the zip code.
        val street = if (storeFilter.street != null) {
            Optional.Present(storeFilter.street)
        } else {
            Optional.Absent
        }

        val city = if (storeFilter.city != null) {
            Optional.Present(storeFilter.city)
        } else {
            Optional.Absent
        }

        val state = if (storeFilter.state != null) {
            Optional.Present(storeFilter.state)
        } else {
            Optional.Absent
        }

        val postalCode = if (storeFilter.postalCode != null) {
            Optional.Present(storeFilter.postalCode)
        } else {
            Optional.Absent
        }

        // The filter's postal code fills the query's zipCode field, and the service method is
        // passed through unchanged.
        val proximityInput = StoresByProximityInput(
            method = method,
            street = street,
            city = city,
            state = state,
            zipCode = postalCode
        )

        val filterInput = StoresFilterInput(
            storesByProximity = Optional.Present(proximityInput)
        )

        val query = StoresV2Query(filterInput)

        return networkProvider.fetch(query)
    }
}

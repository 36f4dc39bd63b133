/*
 * Builds GraphQL store queries and hands them to the network provider to run. Nullable inputs
 * become Apollo optionals, so a null value is left out of the request as Absent instead of being
 * sent as an explicit value.
 */
package com.bralenor.domcommons.domain.usecase.autoassignstore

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

class StoreProviderImpl(private val networkProvider: NetworkProvider) : StoreProvider {

    /**
     * The filter and its StoreByIdInput are always Present. Only the id inside becomes Absent when
     * it is null, so a null id still issues a query.
     */
    override suspend fun getStore(id: String?): NetworkResult<StoreQuery.Data> {
        val query = StoreQuery(
            StoreFilterInput(
                Optional.Present(
                    StoreByIdInput(if (id == null) Optional.Absent else Optional.Present(id))
                )
            )
        )
        return networkProvider.fetch(query)
    }

    override suspend fun getStores(storeFilter: StoreFilter): NetworkResult<StoresV2Query.Data> {
        val street = storeFilter.street
        val city = storeFilter.city
        val state = storeFilter.state
        val postalCode = storeFilter.postalCode
        val latitude = storeFilter.latitude
        val longitude = storeFilter.longitude
        // Every address and coordinate field is sent only when it is non-null, while the service
        // method is passed straight through. Coordinates are sent as strings via toString(), so a
        // latitude of 40.5 goes out as "40.5".
        return networkProvider.fetch(
            StoresV2Query(
                StoresFilterInput(
                    Optional.Present(
                        StoresByProximityInput(
                            serviceMethod = storeFilter.serviceMethod,
                            street = if (street == null) Optional.Absent else Optional.Present(street),
                            city = if (city == null) Optional.Absent else Optional.Present(city),
                            state = if (state == null) Optional.Absent else Optional.Present(state),
                            postalCode = if (postalCode == null) Optional.Absent else Optional.Present(postalCode),
                            latitude = if (latitude == null) Optional.Absent else Optional.Present(latitude.toString()),
                            longitude = if (longitude != null) Optional.Present(longitude.toString()) else Optional.Absent,
                        )
                    )
                )
            )
        )
    }
}

/*
 * Loads stores and maps the network results into domain models. fetchStore(String?) runs
 * StoreQuery and maps its store through StoreMapper, while both input-based methods run a
 * proximity StoresV2Query and map storesV2 through StoresMapper. Null fields are omitted from the
 * request as Optional.Absent rather than sent as null.
 */
package com.bralenor.domservicemethod.provider

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domnetworksdk.graphql.model.type.StoreByIdInput
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresByProximityInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresFilterInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData
import com.bralenor.domservicemethod.mapper.StoreMapper
import com.bralenor.domservicemethod.mapper.StoresMapper

internal class StoreProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storesMapper: StoresMapper,
    private val storeMapper: StoreMapper,
) : StoreProvider {

    override suspend fun fetchStore(storeId: String?): DomainResult<StoreData> {
        // A null storeId leaves the id out, but the filter that wraps it is always Present, so the
        // request always includes a by-id input.
        val input = StoreByIdInput(id = if (storeId == null) Optional.Absent else Optional.Present(storeId))
        return networkProvider.fetch(StoreQuery(StoreFilterInput(Optional.Present(input)))).toDomainResult { it -> storeMapper.map(it.store) }
    }

    /**
     * Delegates to fetchStores, so both interface methods send the same proximity query and return
     * the same mapped result.
     */
    override suspend fun fetchStore(input: StoreInputData): DomainResult<StoreWithAddressData> = fetchStores(input)

    override suspend fun fetchStores(input: StoreInputData): DomainResult<StoreWithAddressData> {
        // Only the address fields are made optional, and serviceMethod goes in unchanged; for
        // example, an input with only street set sends serviceMethod and street.
        val storesInput = StoresByProximityInput(
            serviceMethod = input.serviceMethod,
            street = input.street.let { if (it == null) Optional.Absent else Optional.Present(it) },
            city = input.city.let { if (it == null) Optional.Absent else Optional.Present(it) },
            state = input.state.let { if (it == null) Optional.Absent else Optional.Present(it) },
            postalCode = input.postalCode.let { if (it != null) Optional.Present(it) else Optional.Absent },
        )
        return networkProvider.fetch(StoresV2Query(StoresFilterInput(byProximity = Optional.Present(storesInput))))
            .toDomainResult { result -> storesMapper.map(result.storesV2) }
    }
}

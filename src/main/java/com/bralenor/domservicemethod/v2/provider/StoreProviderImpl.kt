package com.bralenor.domservicemethod.v2.provider

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreInputData
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.store.StoreProvider
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domnetworksdk.graphql.model.type.StoreByIdInput
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresByProximityInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresFilterInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.v2.mapper.StoreMapper
import com.bralenor.domservicemethod.v2.mapper.StoresMapper

class StoreProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storesMapper: StoresMapper,
    private val storeMapper: StoreMapper
) : StoreProvider {

    /**
     * Only serviceMethod is always sent. Each nullable address field goes through
     * presentIfNotNull, so a null field is left absent rather than sent as null. For example,
     * input with only postalCode and city set yields a byProximity filter of serviceMethod,
     * postalCode and city.
     */
    override suspend fun fetchStores(input: StoreInputData): DomainResult<List<StoreData>> {
        return networkProvider.fetch(
            StoresV2Query(
                stores = StoresFilterInput(
                    byProximity = Optional.present(
                        StoresByProximityInput(
                            serviceMethod = input.serviceMethod,
                            street = Optional.presentIfNotNull(input.street),
                            postalCode = Optional.presentIfNotNull(input.postalCode),
                            city = Optional.presentIfNotNull(input.city),
                            state = Optional.presentIfNotNull(input.state)
                        )
                    )
                )
            )
        ).toDomainResult(::mapStores)
    }

    /**
     * A null storeId is left absent inside byId, and the query is still sent.
     */
    override suspend fun fetchStore(storeId: String?): DomainResult<StoreData> {
        return networkProvider.fetch(
            StoreQuery(
                store = StoreFilterInput(
                    byId = Optional.present(
                        StoreByIdInput(
                            id = Optional.presentIfNotNull(storeId)
                        )
                    )
                )
            )
        ).toDomainResult(::mapStore)
    }

    /**
     * Takes the first store of the proximity search; a search that finds no store gives an error
     * result.
     */
    override suspend fun fetchStore(input: StoreInputData): DomainResult<StoreData> =
        fetchStores(input).toDomainResult { storesList -> storesList.firstOrNull() }

    /**
     * When storesV2 is null, the safe call hands null to the stores mapper.
     */
    private fun mapStores(data: StoresV2Query.Data): List<StoreData> {
        return storesMapper.map(data.storesV2?.stores)
    }

    private fun mapStore(data: StoreQuery.Data): StoreData {
        return storeMapper.map(data.store)
    }

}

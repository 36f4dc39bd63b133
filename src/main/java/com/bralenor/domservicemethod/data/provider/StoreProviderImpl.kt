/*
 * Builds GraphQL store lookups, by address or proximity, by store id and by place id, sends each
 * one through the network provider, and turns the response into a DomainResult with the matching
 * mapper. Two feature-flag use cases decide optional parts of the requests: whether coordinates go
 * into the proximity search, and whether estimated wait times are asked for. Flags are read again
 * on every call, and the class keeps no mutable state between calls.
 */
package com.bralenor.domservicemethod.data.provider

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.models.servicemethod.toData
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.domnetworksdk.graphql.model.StoresByPlaceIdQuery
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domnetworksdk.graphql.model.type.StoreByIdInput
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresByProximityInput
import com.bralenor.domnetworksdk.graphql.model.type.StoresFilterInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domservicemethod.domain.mapper.StoreMapper
import com.bralenor.domservicemethod.domain.mapper.StoresMapper
import com.bralenor.domservicemethod.domain.mapper.storesByPlaceId.StorePlaceDataMapper
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.model.StorePlaceData
import com.bralenor.domservicemethod.domain.model.StoreWithAddressData
import com.bralenor.domservicemethod.domain.usecase.featureflag.StoresByGeolocationFlagUseCase

class StoreProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storesMapper: StoresMapper,
    private val storeMapper: StoreMapper,
    private val storePlaceDataMapper: StorePlaceDataMapper,
    private val storesByGeolocationFlagUseCase: StoresByGeolocationFlagUseCase,
    private val estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
) : StoreProvider {
    /**
     * Null address fields become Absent, so they are left out of the request instead of being sent
     * as null.
     */
    override suspend fun fetchStores(input: StoreInputData): DomainResult<StoreWithAddressData> {
        // Coordinates are only sent when the flag is on and both of them are known
        val shouldUseGeolocation =
            storesByGeolocationFlagUseCase.isFeatureFlagEnabled() && input.latitude != null && input.longitude != null

        // The byProximity object is never null, so the filter always carries it; only its inner
        // fields can be absent.
        return networkProvider.fetch(
            query = StoresV2Query(
                filter = StoresFilterInput(
                    byProximity = Optional.presentIfNotNull(
                        StoresByProximityInput(
                            serviceMethod = input.serviceMethod.toData(),
                            street = Optional.presentIfNotNull(input.street),
                            city = Optional.presentIfNotNull(input.city),
                            state = Optional.presentIfNotNull(input.state),
                            postalCode = Optional.presentIfNotNull(input.postalCode),
                            latitude = Optional.presentIfNotNull(
                                input.latitude?.toString().takeIf {
                                    // takeIf runs on the String produced by toString, which is
                                    // null when latitude is null. So with latitude 40.5 and the
                                    // flag off, "40.5" is replaced by null and the field becomes
                                    // Absent.
                                    shouldUseGeolocation
                                }
                            ),
                            longitude = Optional.presentIfNotNull(
                                input.longitude?.toString().takeIf {
                                    // Same rule as latitude, so the two coordinates are either
                                    // sent together or both left out.
                                    shouldUseGeolocation
                                }
                            )
                        )
                    )
                )
            ),
        ).toDomainResult { storesV2: StoresV2Query.Data ->
            storesMapper.map(storesV2.storesV2)
        }
    }

    /**
     * A null storeId still sends a byStoreId object, but with its storeId field absent. What the
     * server does then is decided by the server.
     */
    override suspend fun fetchStore(storeId: String?): DomainResult<StoreData> {
        return networkProvider.fetch(
            query = StoreQuery(
                filter = StoreFilterInput(
                    byStoreId = Optional.presentIfNotNull(
                        StoreByIdInput(
                            storeId = Optional.presentIfNotNull(storeId),
                        )
                    )
                )
            ),
        ).toDomainResult { store: StoreQuery.Data ->
            storeMapper.map(store.store)
        }
    }

    override suspend fun fetchStoreByPlaceId(
        placeId: String?,
        serviceMethod: ServiceMethod?
    ): DomainResult<StorePlaceData> {
        // The flag is read once here, so the query and the later mapping both use the same value
        // for this call.
        val includeWaitMinutes = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()

        // withEstimatedWait is always present, as true or false, unlike the place and service
        // method fields, which are omitted when null.
        return networkProvider.fetch(
            query = StoresByPlaceIdQuery(
                placeId = Optional.presentIfNotNull(placeId),
                serviceMethod =
                    serviceMethod?.toData()?.rawValue.let {
                        // let is called without a safe call, so it also runs for a null
                        // serviceMethod. presentIfNotNull then turns that null into Absent.
                        Optional.presentIfNotNull(it)
                    },
                withEstimatedWait = Optional.present(includeWaitMinutes),
            ),
        ).toDomainResult { store: StoresByPlaceIdQuery.Data ->
            storePlaceDataMapper.map(store.storesByPlaceId)
        }
    }
}

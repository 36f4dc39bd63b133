package com.bralenor.domcommons.domain.usecase.store

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.store.StoreProfileProvider
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.StoreProfileQuery
import com.bralenor.domnetworksdk.graphql.model.StoreStateQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment

class StoreProfileUseCaseImpl(
    private val storeProfileProvider: StoreProfileProvider,
    private val storeProfileInfoMapper: Mapper<in StoreFragment?, StoreProfileInfo>,
) : StoreProfileUseCase {

    override suspend fun getStoreProfile(storeId: String): DomainResult<StoreProfileInfo> {
        return storeProfileProvider.getStoreProfile(storeId).toDomainResult(::mapStoreProfile)
    }

    override suspend fun isStoreOpen(storeId: String): DomainResult<Boolean> {
        return storeProfileProvider.isStoreOpen(storeId).toDomainResult(::mapStoreOpen)
    }

    private fun mapStoreProfile(storeProfile: StoreProfileQuery.Data): StoreProfileInfo {
        // A missing store passes null into the mapper, which accepts a nullable StoreFragment, so
        // the result for that case depends on the mapper.
        return storeProfileInfoMapper.map(storeProfile.store?.storeFragment)
    }

    private fun mapStoreOpen(storeState: StoreStateQuery.Data): Boolean {
        // A null store yields false rather than an error.
        return storeState.store?.isOpen == true
    }
}

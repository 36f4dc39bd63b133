package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.store.StoreProfileProvider
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.StoreProfileQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment

class StoreProfileUseCaseImpl(
    private val storeProfileProvider: StoreProfileProvider,
    storeProfileInfoMapper: Mapper<in StoreFragment?, StoreProfileInfo>
) : StoreProfileUseCase {
    /**
     * Cast from the in-projected constructor type to the invariant mapper type, which is unchecked
     * at runtime because of type erasure.
     */
    private val storeProfileInfoMapper = storeProfileInfoMapper as Mapper<StoreFragment?, StoreProfileInfo>

    private fun mapStoreProfile(storeProfile: StoreProfileQuery.Data): StoreProfileInfo {
        // A missing store gives a null fragment, and that null is still passed to the mapper, so
        // the mapper decides the result for that case.
        return storeProfileInfoMapper.map(storeProfile.store?.storeFragment)
    }

    override suspend fun getStoreProfile(storeId: String): DomainResult<StoreProfileInfo> =
        storeProfileProvider.getStoreProfile(storeId).toDomainResult(::mapStoreProfile)
}

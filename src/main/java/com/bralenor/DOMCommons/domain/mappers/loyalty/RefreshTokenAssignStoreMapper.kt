package com.bralenor.domcommons.domain.mappers.loyalty

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domnetworksdk.graphql.model.RefreshTokenMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class RefreshTokenAssignStoreMapper(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<RefreshTokenMutation.AutoAssignStoreLocation?, AutoAssignStore?> {
    override fun map(from: RefreshTokenMutation.AutoAssignStoreLocation?): AutoAssignStore? {
        // A null source yields null without calling the address mapper.
        return from?.let { source ->
            AutoAssignStore(
                address = addressMapper.map(source.deliveryAddress?.addressFragment),
                serviceMethod = source.serviceMethod?.toDomain(),
                store = source.store
            )
        }
    }
}

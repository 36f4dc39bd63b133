/*
 * Builds an AutoAssignStore from the login refresh token mutation's auto-assign store location. It
 * returns null both when the location is absent and when building it throws.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class LoginRefreshAutoAssignStoreLocationMapper constructor(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<LoginRefreshTokenMutation.AutoAssignStoreLocation?, AutoAssignStore?> {
    override fun map(from: LoginRefreshTokenMutation.AutoAssignStoreLocation?): AutoAssignStore? {
        // Any failure while mapping yields null
        return runCatching {
            from?.let {
                AutoAssignStore(
                    addressMapper.map(it.deliveryAddress?.addressFragment),
                    it.serviceMethod?.toDomain(),
                    it.store
                )
            }
        }.getOrNull()
    }
}

package com.bralenor.domprofile.domain.mapper.loginOneTimeCode

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domnetworksdk.graphql.model.LoginOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

internal class SignInWithPasscodeAutoAssignMapper(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<LoginOneTimeCodeMutation.AutoAssignStoreLocation?, AutoAssignStore?> {
    /**
     * A null location gives null. Inside, a missing delivery address or service method stays null,
     * but a null store becomes an empty string through orEmpty.
     */
    override fun map(from: LoginOneTimeCodeMutation.AutoAssignStoreLocation?): AutoAssignStore? =
        from?.let { autoAssignLocation ->
            AutoAssignStore(
                deliveryAddress = addressMapper.map(autoAssignLocation.deliveryAddress?.addressFragment),
                serviceMethod = autoAssignLocation.serviceMethod?.toDomain(),
                store = autoAssignLocation.store.orEmpty()
            )
        }
}

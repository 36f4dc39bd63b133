/*
 * Builds an AutoAssignStore from the update contact info mutation's auto-assign store location, or
 * returns null when the location is absent.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class UpdateContactAutoAssignMapper constructor(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<UpdateContactInfoMutation.AutoAssignStoreLocation?, AutoAssignStore?> {
    override fun map(from: UpdateContactInfoMutation.AutoAssignStoreLocation?): AutoAssignStore? {
        return from?.let {
            AutoAssignStore(
                addressMapper.map(it.deliveryAddress?.addressFragment),
                it.serviceMethod?.toDomain(),
                it.store
            )
        }
    }
}

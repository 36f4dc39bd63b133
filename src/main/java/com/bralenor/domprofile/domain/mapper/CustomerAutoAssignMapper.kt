/*
 * Builds an AutoAssignStore from the customer query's auto-assign store location, or returns null
 * when there is no location.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domnetworksdk.graphql.model.CustomerQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class CustomerAutoAssignMapper constructor(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<CustomerQuery.AutoAssignStoreLocation?, AutoAssignStore?> {
    override fun map(from: CustomerQuery.AutoAssignStoreLocation?): AutoAssignStore? {
        return from?.let {
            AutoAssignStore(
                addressMapper.map(it.deliveryAddress?.addressFragment),
                it.serviceMethod?.toDomain(),
                it.store
            )
        }
    }
}

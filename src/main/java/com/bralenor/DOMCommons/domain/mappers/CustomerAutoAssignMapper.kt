/*
 * Builds the AutoAssignStore model from a customer's auto-assign store location and reuses the
 * address mapper for the delivery address.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class CustomerAutoAssignMapper(private val addressMapper: Mapper<AddressFragment?, AddressInfo?>) :
    Mapper<CustomerInfo.AutoAssignStoreLocation?, AutoAssignStore?> {
    override fun map(from: CustomerInfo.AutoAssignStoreLocation?): AutoAssignStore? = from?.let {
        AutoAssignStore(
            address = addressMapper.map(it.deliveryAddress?.addressFragment),
            serviceMethod = it.serviceMethod?.toDomain(),
            store = it.store
        )
    }
}

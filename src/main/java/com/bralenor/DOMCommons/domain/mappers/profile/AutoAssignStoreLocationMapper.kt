/*
 * Builds the domain auto-assign store from the customer's auto-assign store location, reusing the
 * injected address mapper for the delivery address.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo

class AutoAssignStoreLocationMapper(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<CustomerInfo.AutoAssignStoreLocation?, AutoAssignStore?> {

    override fun map(from: CustomerInfo.AutoAssignStoreLocation?): AutoAssignStore? {
        return from?.run {
            AutoAssignStore(
                address =
                addressMapper.map(deliveryAddress?.addressFragment),
                serviceMethod = serviceMethod?.toDomain(),
                store = store
            )
        }
    }
}

/*
 * Maps the update contact info mutation's address list to AddressInfo values with the injected
 * address mapper, keeping only non-null results.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class UpdateContactAddressListMapper constructor(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<List<UpdateContactInfoMutation.Address>?, List<AddressInfo>> {
    override fun map(from: List<UpdateContactInfoMutation.Address>?): List<AddressInfo> {
        // Any failure while mapping yields an empty list
        return runCatching {
            // A null list yields an empty list, and a null element hands the address mapper a null
            // fragment.
            from?.mapNotNull { address ->
                addressMapper.map(address?.addressFragment)
            } ?: emptyList()
        }.getOrDefault(emptyList())
    }
}

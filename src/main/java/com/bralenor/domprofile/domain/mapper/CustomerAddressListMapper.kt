/*
 * Maps the customer query's address list to AddressInfo values through the injected address
 * mapper, keeping only non-null results, so three addresses with one mapped to null give two.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domnetworksdk.graphql.model.CustomerQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class CustomerAddressListMapper constructor(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<List<CustomerQuery.Address>?, List<AddressInfo>> {
    // Any failure while mapping yields an empty list
    override fun map(from: List<CustomerQuery.Address>?) = runCatching {
        // A null list becomes an empty list.
        from?.mapNotNull { address ->
            addressMapper.map(address?.addressFragment)
        } ?: emptyList()
    }.getOrDefault(emptyList())
}

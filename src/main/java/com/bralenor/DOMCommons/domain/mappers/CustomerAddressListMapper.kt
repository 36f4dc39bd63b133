/*
 * Maps a customer's address fragments to AddressInfo models through the injected address mapper.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class CustomerAddressListMapper constructor(private val addressMapper: Mapper<AddressFragment?, AddressInfo?>) :
    Mapper<List<CustomerInfo.Address?>?, List<AddressInfo>?> {
    // Any failure while mapping the addresses falls back to an empty list
    override fun map(from: List<CustomerInfo.Address?>?): List<AddressInfo> = from?.let { addresses ->
        runCatching {
            // Null addresses, and those the address mapper turns into null, are skipped; an
            // exception on any single entry discards the whole list.
            addresses.mapNotNull { addressMapper.map(it?.addressFragment) }
        }
            .getOrDefault(emptyList())
    } ?: emptyList()
}

/*
 * Maps a customer's nullable address list to domain addresses by handing each entry's address
 * fragment to the injected address mapper.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Address

class AddressListMapper(private val addressMapper: Mapper<AddressFragment?, AddressInfo?>) : Mapper<List<Address?>?, List<AddressInfo>> {
    override fun map(from: List<Address?>?): List<AddressInfo> {
        // Any failure while mapping yields an empty list
        return runCatching {
            // Null entries, entries without a fragment and entries the mapper turns into null are
            // dropped, and a null list gives an empty list.
            from?.mapNotNull { addressMapper.map(it?.addressFragment) } ?: emptyList()
        }.getOrElse {
            emptyList()
        }
    }
}

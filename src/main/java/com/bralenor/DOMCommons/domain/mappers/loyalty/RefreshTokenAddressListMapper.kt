/*
 * Converts the addresses returned by the refresh-token mutation into AddressInfo models through
 * the injected address-fragment mapper. A missing address list gives an empty list rather than
 * null.
 */
package com.bralenor.domcommons.domain.mappers.loyalty

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domnetworksdk.graphql.model.RefreshTokenMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class RefreshTokenAddressListMapper(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo>
) : Mapper<List<RefreshTokenMutation.Address>?, List<AddressInfo>> {
    override fun map(from: List<RefreshTokenMutation.Address>?): List<AddressInfo> {
        return from?.mapNotNull { address ->
            addressMapper.map(address?.addressFragment)
        } ?: emptyList()
    }
}

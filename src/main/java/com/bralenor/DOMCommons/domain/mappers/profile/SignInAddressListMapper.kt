/*
 * Maps a login mutation's address list to domain addresses by passing each entry's address
 * fragment to the injected address mapper.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domnetworksdk.graphql.model.LoginMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class SignInAddressListMapper(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<List<LoginMutation.Address>?, List<AddressInfo>> {
    override fun map(from: List<LoginMutation.Address>?): List<AddressInfo> {
        // A null list gives an empty list. Null entries, and any the mapper returns null for, are
        // dropped, so three entries with one null give two.
        return from?.mapNotNull {
            addressMapper.map(it?.addressFragment)
        } ?: emptyList()
    }
}

/*
 * Maps a signup mutation's address list to domain addresses by passing each entry's address
 * fragment to the injected address mapper.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domnetworksdk.graphql.model.SignupMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class SignUpAddressListMapper(
    private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<List<SignupMutation.Address>?, List<AddressInfo>> {
    override fun map(from: List<SignupMutation.Address>?): List<AddressInfo> {
        // A null list gives an empty list. Null entries, and results the mapper returns as null,
        // are dropped, so the output can be shorter than the input.
        return from?.mapNotNull {
            addressMapper.map(it?.addressFragment)
        } ?: emptyList()
    }
}

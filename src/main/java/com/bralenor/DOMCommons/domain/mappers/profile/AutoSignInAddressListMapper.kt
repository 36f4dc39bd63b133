/*
 * Turns the mutation's address list into AddressInfo items through the injected fragment mapper,
 * and never returns null.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class AutoSignInAddressListMapper(
  private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<List<LoginRefreshTokenMutation.Address?>?, List<AddressInfo>> {
  // Any mapping failure yields an empty list.
  override fun map(from: List<LoginRefreshTokenMutation.Address?>?): List<AddressInfo> =
    runCatching {
      // Entries that the delegate maps to null are dropped, and a null list gives an empty list.
      from?.mapNotNull { addressMapper.map(it?.addressFragment) } ?: listOf()
    }.getOrDefault(emptyList())
}

package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domcommons.domain.models.servicemethod.toDomain
import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

class LoginRefreshAutoAssignStoreLocationMapper(
  private val addressMapper: Mapper<AddressFragment?, AddressInfo?>
) : Mapper<LoginRefreshTokenMutation.AutoAssignStoreLocation?, AutoAssignStore?> {
  // Any mapping failure yields null.
  override fun map(from: LoginRefreshTokenMutation.AutoAssignStoreLocation?): AutoAssignStore? =
    runCatching {
      // A null location returns null. A null service method leaves serviceMethod null, while a
      // missing delivery address is passed to the delegate as null.
      from?.let {
        AutoAssignStore(
          deliveryAddress = addressMapper.map(it.deliveryAddress?.addressFragment),
          serviceMethod = it.serviceMethod?.toDomain(),
          store = it.store
        )
      }
    }.getOrNull()
}

/*
 * Maps the customer returned by the login refresh-token mutation into CustomerInfo. Profile and
 * opt-in fields are copied directly, while addresses and the auto-assigned store location are
 * handed to the two injected mappers.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation

class AutoLoginMapper(
  private val autoAssignMapper: Mapper<LoginRefreshTokenMutation.AutoAssignStoreLocation?, AutoAssignStore?>,
  private val autoSignInAddressListMapper: Mapper<List<LoginRefreshTokenMutation.Address?>?, List<AddressInfo>>
) : Mapper<LoginRefreshTokenMutation.Customer?, CustomerInfo?> {
  /**
   * A null customer returns null without calling either delegate.
   */
  override fun map(from: LoginRefreshTokenMutation.Customer?): CustomerInfo? =
    from?.let {
      // phone becomes phoneNumber and customerID becomes customerId. The delegates decide what a
      // null address list or store location turns into.
      CustomerInfo(
          age13OrOlder = it.age13OrOlder,
          agreeToTermsOfUse = it.agreeToTermsOfUse,
          email = it.email,
          emailOptIn = it.emailOptIn,
          firstName = it.firstName,
          lastName = it.lastName,
          phoneNumber = it.phone,
          smsOptIn = it.smsOptIn,
          customerId = it.customerID,
          market = it.market,
          addresses = autoSignInAddressListMapper.map(it.addresses),
          autoAssignStoreLocation = autoAssignMapper.map(it.autoAssignStoreLocation)
      )
    }
}

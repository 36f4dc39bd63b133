/*
 * Turns the customer returned by the login refresh token mutation into a CustomerInfo, or returns
 * null when the mutation carries no customer. Scalar fields are copied straight across. The
 * address list and the auto-assign store location go to the two injected mappers, whose own
 * failure handling decides what those two arguments become.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation

class AutoLoginMapper constructor(
    private val autoAssignMapper: Mapper<LoginRefreshTokenMutation.AutoAssignStoreLocation?, AutoAssignStore?>,
    private val autoSignInAddressListMapper: Mapper<List<LoginRefreshTokenMutation.Address>?, List<AddressInfo>>
) : Mapper<LoginRefreshTokenMutation.Customer?, CustomerInfo?> {
    override fun map(from: LoginRefreshTokenMutation.Customer?): CustomerInfo? {
        return from?.let {
            // The arguments are positional, so their order must match the CustomerInfo
            // constructor; swapping two same-typed fields would still compile.
            CustomerInfo(
                it.age13OrOlder,
                it.agreeToTermsOfUse,
                it.email,
                it.emailOptIn,
                it.firstName,
                it.lastName,
                it.phone,
                it.smsOptIn,
                it.customerID,
                it.market,
                autoSignInAddressListMapper.map(it.addresses),
                autoAssignMapper.map(it.autoAssignStoreLocation)
            )
        }
    }
}

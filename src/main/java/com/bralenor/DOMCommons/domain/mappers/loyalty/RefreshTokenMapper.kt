/*
 * Builds a domain CustomerInfo from a refresh-token mutation response by copying the customer's
 * scalar fields and passing its addresses and auto-assign store location to two injected mappers.
 */
package com.bralenor.domcommons.domain.mappers.loyalty

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domnetworksdk.graphql.model.RefreshTokenMutation

class RefreshTokenMapper(
    private val autoAssignMapper: Mapper<RefreshTokenMutation.AutoAssignStoreLocation?, AutoAssignStore?>,
    private val refreshTokenAddressListMapper: Mapper<List<RefreshTokenMutation.Address>?, List<AddressInfo>?>
) : Mapper<RefreshTokenMutation.Data, CustomerInfo?> {
    override fun map(from: RefreshTokenMutation.Data): CustomerInfo? {
        // Yields null when refreshToken or its customer is absent, and in that case neither
        // injected mapper runs.
        return from.refreshToken?.customer?.let {
            // Null addresses are dropped before mapping, and a null result from the list mapper
            // becomes an empty addressList.
            CustomerInfo(
                age13OrOlder = it.age13OrOlder,
                agreeToTermsOfUse = it.agreeToTermsOfUse,
                email = it.email,
                emailOptIn = it.emailOptIn,
                firstName = it.firstName,
                lastName = it.lastName,
                phone = it.phone,
                smsOptIn = it.smsOptIn,
                customerID = it.customerID,
                market = it.market,
                addressList = refreshTokenAddressListMapper.map(it.addresses?.filterNotNull()).orEmpty(),
                autoAssignStore = autoAssignMapper.map(it.autoAssignStoreLocation)
            )
        }
    }
}

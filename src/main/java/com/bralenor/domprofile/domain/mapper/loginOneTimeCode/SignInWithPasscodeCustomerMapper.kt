/*
 * Builds the domain CustomerInfo from the customer returned by the one-time-code login mutation.
 * Scalar profile fields are copied as they are. Addresses and the auto-assign store location go to
 * the two injected mappers, so the rules for converting those nested parts stay in those mappers.
 */
package com.bralenor.domprofile.domain.mapper.loginOneTimeCode

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domnetworksdk.graphql.model.LoginOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment

internal class SignInWithPasscodeCustomerMapper(
    private val signInWithPasscodeAutoAssignMapper: Mapper<
        LoginOneTimeCodeMutation.AutoAssignStoreLocation?,
        AutoAssignStore?
        >,
    private val addressMapper: Mapper<in AddressFragment?, AddressInfo?>
) : Mapper<LoginOneTimeCodeMutation.Customer?, CustomerInfo?> {
    /**
     * A null customer gives null. A null address list becomes an empty list, and mapNotNull drops
     * any entry that the address mapper turns into null, so addresses never holds nulls.
     */
    override fun map(from: LoginOneTimeCodeMutation.Customer?): CustomerInfo? = from?.let { customer ->
        CustomerInfo(
            age13OrOlder = customer.age13OrOlder,
            agreeToTermsOfUse = customer.agreeToTermsOfUse,
            email = customer.email,
            emailOptIn = customer.emailOptIn,
            firstName = customer.firstName,
            lastName = customer.lastName,
            phone = customer.phone,
            smsOptIn = customer.smsOptIn,
            customerID = customer.customerID,
            market = customer.market,
            addresses = customer.addresses?.mapNotNull { address ->
                addressMapper.map(address?.addressFragment)
            } ?: emptyList(),
            autoAssignStoreLocation = signInWithPasscodeAutoAssignMapper.map(
                customer.autoAssignStoreLocation
            )
        )
    }
}

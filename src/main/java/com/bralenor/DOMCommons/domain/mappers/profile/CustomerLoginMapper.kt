/*
 * Builds the domain customer record from a login mutation's customer. Its profile and consent
 * fields are copied one to one, and the address list and the auto-assigned store location are
 * handed to the two injected mappers.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domnetworksdk.graphql.model.LoginMutation

class CustomerLoginMapper(
    private val autoAssignMapper: Mapper<LoginMutation.AutoAssignStoreLocation?, AutoAssignStore?>,
    private val signInAddressListMapper: Mapper<List<LoginMutation.Address>?, List<AddressInfo>?>
) : Mapper<LoginMutation.Customer?, CustomerInfo?> {
    override fun map(from: LoginMutation.Customer?): CustomerInfo? {
        // A null customer gives a null result, and neither injected mapper is called; otherwise
        // the response's customerID fills customerId.
        return from?.let {
            CustomerInfo(
                age13OrOlder = it.age13OrOlder,
                agreeToTermsOfUse = it.agreeToTermsOfUse,
                email = it.email,
                emailOptIn = it.emailOptIn,
                firstName = it.firstName,
                lastName = it.lastName,
                phone = it.phone,
                smsOptIn = it.smsOptIn,
                customerId = it.customerID,
                market = it.market,
                addresses = signInAddressListMapper.map(it.addresses),
                autoAssignStoreLocation= autoAssignMapper.map(it.autoAssignStoreLocation),
            )
        }
    }
}

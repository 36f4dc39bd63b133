/*
 * Maps the customer returned by the sign-up mutation into domain customer info, using an address
 * list mapper and a loyalty mapper for the nested parts.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.LoyaltySignUp
import com.bralenor.domnetworksdk.graphql.model.SignupMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Address
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Loyalty

class CustomerSignUpMapper(
    private val addressListMapper: Mapper<List<Address?>?, List<AddressInfo>>,
    private val loyaltySignUpMapper: Mapper<Loyalty?, LoyaltySignUp?>
) : Mapper<SignupMutation.Customer?, CustomerInfo?> {

    override fun map(from: SignupMutation.Customer?): CustomerInfo? {
        // Destructuring skips the first component of the customer and uses the second as the
        // customer info fragment. A null customer gives null.
        return from?.let { (_, customerInfo) ->
            customerInfo.run {
                // The auto-assign store is always null after sign-up. Loyalty is filled from the
                // loyalty mapper, and no email change warning is passed, unlike in
                // CustomerInfoMapper.
                CustomerInfo(
                    age13OrOlder = age13OrOlder,
                    agreeToTermsOfUse = agreeToTermsOfUse,
                    email = email,
                    emailOptIn = emailOptIn,
                    firstName = firstName,
                    lastName = lastName,
                    phone = phone,
                    smsOptIn = smsOptIn,
                    customerID = customerID,
                    market = market,
                    addressList = addressListMapper.map(addresses),
                    autoAssignStore = null,
                    loyalty = loyaltySignUpMapper.map(loyalty)
                )
            }
        }
    }
}

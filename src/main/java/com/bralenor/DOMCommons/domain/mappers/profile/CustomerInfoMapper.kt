/*
 * Converts the network customer info fragment into the domain customer info. The plain profile
 * fields are copied directly, and three nested parts go to injected mappers: the address list, the
 * auto-assign store location and the email change warning. A null fragment yields null, and in
 * that case none of the nested mappers is called.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.EmailChangeWarning
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import com.bralenor.domcommons.domain.models.CustomerInfo as CustomerInfoData

class CustomerInfoMapper(
    private val autoAssignMapper: Mapper<CustomerInfo.AutoAssignStoreLocation?, AutoAssignStore?>,
    private val addressListMapper: Mapper<List<CustomerInfo.Address?>?, List<AddressInfo>>,
    private val emailChangeWarningMapper: Mapper<CustomerInfo.EmailChangeWarning?, EmailChangeWarning?>
) : Mapper<CustomerInfo?, CustomerInfoData?> {
    override fun map(from: CustomerInfo?): CustomerInfoData? {
        return from?.run {
            // With AddressListMapper wired in, the address list is never null, because that mapper
            // returns an empty list for null input or on failure. The auto-assign store and the
            // warning may still be null.
            CustomerInfoData(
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
                autoAssignStore = autoAssignMapper.map(autoAssignStoreLocation),
                emailChangeWarning = emailChangeWarningMapper.map(emailChangeWarning)
            )
        }
    }
}

/*
 * Maps the customer query result to the domain CustomerInfo by reading its customerInfo fragment.
 * Profile and consent fields are copied, and the address list and auto-assign store go to injected
 * mappers. The fragment type is imported under an alias because it shares its name with the domain
 * model.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domnetworksdk.graphql.model.CustomerQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo as CustomerInfoFragment

class CustomerMapper(private val customerAddressListMapper: Mapper<List<CustomerInfoFragment.Address?>?,
    List<AddressInfo>?>,
    private val autoAssignStoreMapper: Mapper<CustomerInfoFragment.AutoAssignStoreLocation?, AutoAssignStore?>) :
    Mapper<CustomerQuery.Customer, CustomerInfo> {
    override fun map(from: CustomerQuery.Customer): CustomerInfo {
        // The address list mapper's type allows a null result, so orEmpty makes sure addressList
        // is always a list; autoAssignStore stays null when its mapper returns null.
        return with(from.customerInfo) {
            CustomerInfo(
                age13OrOlder = this.age13OrOlder,
                agreeToTermsOfUse = agreeToTermsOfUse,
                email = email,
                emailOptIn = emailOptIn,
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                smsOptIn = smsOptIn,
                customerID = customerID,
                market = market,
                addressList = customerAddressListMapper.map(this.addresses).orEmpty(),
                autoAssignStore = autoAssignStoreMapper.map(autoAssignStoreLocation)
            )
        }
    }
}

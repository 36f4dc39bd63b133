/*
 * Converts a customer query result into CustomerInfo. Scalar fields are copied positionally, and
 * the address list and auto-assign store location are delegated to the injected mappers.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domnetworksdk.graphql.model.CustomerQuery
import com.bralenor.dompiecraftdsm.extensions.isTrue

class CustomerMapper constructor(
    private val customerAddressListMapper: Mapper<List<CustomerQuery.Address>?, List<AddressInfo>>,
    private val customerAutoAssignMapper: Mapper<CustomerQuery.AutoAssignStoreLocation?, AutoAssignStore?>
) : Mapper<CustomerQuery.Customer, CustomerInfo> {
    override fun map(from: CustomerQuery.Customer) = CustomerInfo(
        from.age13OrOlder,
        from.agreeToTermsOfUse,
        from.email,
        from.emailOptIn,
        from.firstName,
        from.lastName,
        from.phone,
        from.smsOptIn,
        from.customerID,
        from.market,
        if (from.addresses?.isEmpty().isTrue) {
            // A list known to be empty short-circuits to an empty list without calling the list
            // mapper.
            emptyList()
        } else {
            // A non-empty list is mapped here. For a null list, isEmpty() yields null, so isTrue
            // decides the branch, and the list mapper then receives null.
            customerAddressListMapper.map(from.addresses)
        },
        customerAutoAssignMapper.map(from.autoAssignStoreLocation)
    )
}

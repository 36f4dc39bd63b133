/*
 * Converts the update contact info mutation response into CustomerInfo. Every field is read
 * through the nullable updateContactInfo, so a response without it still yields a CustomerInfo
 * whose scalar fields are all null. The address list and auto-assign store are handled by the two
 * injected mappers.
 */
package com.bralenor.domprofile.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation
import com.bralenor.dompiecraftdsm.extensions.isTrue

class UpdateContactInfoMapper constructor(
    private val updateContactAddressListMapper: Mapper<List<UpdateContactInfoMutation.Address>?, List<AddressInfo>>,
    private val updateContactAutoAssignMapper: Mapper<UpdateContactInfoMutation.AutoAssignStoreLocation?, AutoAssignStore?>
) : Mapper<UpdateContactInfoMutation.Data, CustomerInfo> {
    /**
     * The arguments are positional and must follow the CustomerInfo constructor order.
     */
    override fun map(from: UpdateContactInfoMutation.Data): CustomerInfo {
        return CustomerInfo(
            from.updateContactInfo?.age13OrOlder,
            from.updateContactInfo?.agreeToTermsOfUse,
            from.updateContactInfo?.email,
            from.updateContactInfo?.emailOptIn,
            from.updateContactInfo?.firstName,
            from.updateContactInfo?.lastName,
            from.updateContactInfo?.phone,
            from.updateContactInfo?.smsOptIn,
            from.updateContactInfo?.customerID,
            from.updateContactInfo?.market,
            if (from.updateContactInfo?.addresses?.isEmpty().isTrue) {
                // An empty address list is returned directly without invoking the list mapper.
                emptyList()
            } else {
                // When updateContactInfo or its addresses is null, the condition's receiver is
                // null, so isTrue decides whether this branch runs. If it does, the list mapper
                // receives null.
                updateContactAddressListMapper.map(from.updateContactInfo?.addresses)
            },
            updateContactAutoAssignMapper.map(from.updateContactInfo?.autoAssignStoreLocation)
        )
    }
}

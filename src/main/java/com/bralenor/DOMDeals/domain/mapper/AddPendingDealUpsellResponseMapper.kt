/*
 * Turns the pending-deal-upsell mutation's data into an AddPendingDealUpsellResponse.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.AddPendingDealUpsellResponse
import com.bralenor.domnetworksdk.graphql.model.AddPendingDealUpsellMutation
import com.bralenor.dompiecraftdsm.extensions.isTrue

class AddPendingDealUpsellResponseMapper : Mapper<AddPendingDealUpsellMutation.Data, AddPendingDealUpsellResponse> {
    override fun map(from: AddPendingDealUpsellMutation.Data): AddPendingDealUpsellResponse {
        // The response's single argument comes from the mutation's addPendingDealUpsell field,
        // passed through the isTrue extension and given positionally.
        return AddPendingDealUpsellResponse(from.addPendingDealUpsell.isTrue())
    }
}

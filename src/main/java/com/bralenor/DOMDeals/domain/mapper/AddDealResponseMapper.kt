/*
 * Turns the add-deal mutation's data into an AddDealToCartResponse.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domnetworksdk.graphql.model.AddDealMutation
import com.bralenor.dompiecraftdsm.extensions.isTrue

class AddDealResponseMapper: Mapper<AddDealMutation.Data, AddDealToCartResponse> {
    /**
     * isAdded is taken from the mutation's addDeal field through the isTrue extension rather than
     * copied directly.
     */
    override fun map(from: AddDealMutation.Data): AddDealToCartResponse {
        return AddDealToCartResponse(
            isAdded = from.addDeal.isTrue()
        )
    }
}

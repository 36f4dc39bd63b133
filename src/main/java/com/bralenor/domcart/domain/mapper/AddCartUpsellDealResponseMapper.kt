/*
 * Converts the data returned by the add-cart-upsell-deal GraphQL mutation into the domain
 * AddDealToCartResponse, keeping only whether the deal was added.
 */
package com.bralenor.domcart.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domnetworksdk.graphql.model.AddCartUpsellDealMutation
import com.bralenor.dompiecraftdsm.extensions.isTrue

class AddCartUpsellDealResponseMapper :
    Mapper<AddCartUpsellDealMutation.Data, AddDealToCartResponse> {
    override fun map(from: AddCartUpsellDealMutation.Data): AddDealToCartResponse {
        // The safe call yields null when addCartUpsellDeal is absent, and isTrue receives that
        // nullable value.
        return AddDealToCartResponse(
            isAdded = from.addCartUpsellDeal?.addDeal.isTrue()
        )
    }
}

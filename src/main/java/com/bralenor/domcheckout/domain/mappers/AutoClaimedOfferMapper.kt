/*
 * Turns the optional auto-claimed offers from a place-order response into an AutoClaimedOffer. It
 * returns one only when both the cot value and its promo code are present, and null if either is
 * missing.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AutoClaimedOffer
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation

class AutoClaimedOfferMapper :
    Mapper<PlaceOrderMutation.AutoClaimedOffers?, AutoClaimedOffer?> {

    override fun map(from: PlaceOrderMutation.AutoClaimedOffers?): AutoClaimedOffer? {
        val cot = from?.cot
        val promo = from?.cotPromoCode
        return if (cot != null && promo != null) {
            AutoClaimedOffer(cot = cot, cotPromoCode = promo)
        } else {
            null
        }
    }
}

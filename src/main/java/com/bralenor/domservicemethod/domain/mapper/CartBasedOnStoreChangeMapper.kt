/*
 * Turns the cart-creation mutation's result into a CartBasedOnStoreChange. It keeps the id and the
 * two flags for missing products and missing deals.
 */
package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.CreateCartBasedOnStoreChangeMutation
import com.bralenor.domservicemethod.domain.model.CartBasedOnStoreChange

class CartBasedOnStoreChangeMapper :
    Mapper<CreateCartBasedOnStoreChangeMutation.CreateCartBasedOnStoreChange?, CartBasedOnStoreChange?> {
    override fun map(from: CreateCartBasedOnStoreChangeMutation.CreateCartBasedOnStoreChange?): CartBasedOnStoreChange? {
        // A null mutation result maps to null, not to an object with empty fields.
        return from?.let {
            CartBasedOnStoreChange(
                id = from.id,
                isMissingProducts = from.isMissingProducts,
                isMissingDeals = from.isMissingDeals
            )
        }
    }
}

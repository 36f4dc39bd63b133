/*
 * Maps the create-cart mutation payload to a CreateCartResult with the cart id and the
 * missing-products and missing-deals flags.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domnetworksdk.graphql.model.CreateCartMutation

class CreateCartResultMapper : Mapper<CreateCartMutation.CreateCart?, CreateCartResult?> {

    override fun map(from: CreateCartMutation.CreateCart?): CreateCartResult? {
        // A null payload returns null instead of a result, so callers must handle that case.
        return from?.let {
            CreateCartResult(
                id = from.id,
                isMissingProducts = from.isMissingProducts,
                isMissingDeals = from.isMissingDeals
            )
        }
    }
}

/*
 * Turns the createCart mutation payload into a CreateCartResult holding the cart id and the
 * missing-products and missing-deals flags.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domnetworksdk.graphql.model.CreateCartMutation

class CreateCartResultMapper : Mapper<CreateCartMutation.CreateCart?, CreateCartResult?> {
    /**
     * A null payload maps to null.
     */
    override fun map(from: CreateCartMutation.CreateCart?): CreateCartResult? = from?.let {
        CreateCartResult(it.id, it.isMissingProducts, it.isMissingDeals)
    }
}

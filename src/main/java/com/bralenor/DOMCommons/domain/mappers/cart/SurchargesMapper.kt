/*
 * Maps cart surcharges to LeviedSurcharge values, copying price and code. A null list gives an
 * empty list, but a null entry still becomes a surcharge with both fields null.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.LeviedSurcharge
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class SurchargesMapper : Mapper<List<CartByIdQuery.Surcharge?>?, List<LeviedSurcharge>> {
    override fun map(from: List<CartByIdQuery.Surcharge?>?): List<LeviedSurcharge> {
        return from?.map {
            LeviedSurcharge(
                price = it?.price,
                code = it?.code
            )
        } ?: emptyList()
    }
}

/*
 * Wraps each cart surcharge's price in a levied surcharge, giving an empty list for a null input;
 * null entries are kept and become surcharges with a null price.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.LeviedSurcharge
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment

class SurchargesMapper : Mapper<List<CartFragment.Surcharge?>?, List<LeviedSurcharge>> {

    override fun map(from: List<CartFragment.Surcharge?>?): List<LeviedSurcharge> {
        return from?.map {
            LeviedSurcharge(price = it?.price)
        } ?: emptyList<LeviedSurcharge>()
    }
}

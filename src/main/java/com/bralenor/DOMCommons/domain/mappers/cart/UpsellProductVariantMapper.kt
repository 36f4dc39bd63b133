/*
 * Converts query variants into UpsellProductVariant models, dropping null entries and keeping
 * order; a null list maps to null rather than an empty list.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.domain.models.cart.UpsellProductVariant
import com.bralenor.domnetworksdk.graphql.model.UpsellForOrderQuery

class UpsellProductVariantMapper {
    fun map(from: List<UpsellForOrderQuery.Variant?>?): List<UpsellProductVariant?>? {
        return from?.filterNotNull()?.map {
            UpsellProductVariant(
                price = it.price,
                shortName = it.shortName,
                code = it.code
            )
        }
    }
}

/*
 * Converts product variants into donation options, keeping only variants that have both a code and
 * a price. The label is the price passed through addDollarSymbol.
 */
package com.bralenor.domcommons.presentation.mappers

import com.bralenor.domcommons.domain.models.cart.UpsellProductVariant
import com.bralenor.domcommons.extensions.addDollarSymbol
import com.bralenor.domcommons.presentation.productUpsell.DonationOption

class UpsellProductVariantToDonationOptionMapper {
    /**
     * A null list gives an empty list rather than null. Kept variants stay in their input order.
     */
    fun map(from: List<UpsellProductVariant>?): List<DonationOption> {
        return from?.mapNotNull { variant ->
            if (variant.code != null && variant.price != null) {
                return@mapNotNull DonationOption(
                    label = variant.price.addDollarSymbol(),
                    code = variant.code
                )
            }
            // A variant missing either field is dropped, not given a placeholder.
            return@mapNotNull null
        } ?: listOf()
    }
}

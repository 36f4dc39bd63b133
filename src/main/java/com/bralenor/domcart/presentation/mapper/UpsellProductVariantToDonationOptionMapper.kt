/*
 * Converts upsell product variants into donation options, each labelled by its price through
 * addDollarSymbol.
 */
package com.bralenor.domcart.presentation.mapper

import com.bralenor.domcart.presentation.data.DonationOption
import com.bralenor.domcommons.domain.models.cart.UpsellProductVariant
import com.bralenor.domcommons.extensions.addDollarSymbol

@SuppressWarnings("IUseCase")
class UpsellProductVariantToDonationOptionMapper {
    fun map(from: List<UpsellProductVariant>?): List<DonationOption> {
        // A variant with a null price or code is skipped, and a null list yields an empty one.
        return from?.mapNotNull {
            DonationOption(
                label = it.price?.addDollarSymbol() ?: return@mapNotNull null,
                code = it.code ?: return@mapNotNull null,
            )
        }.orEmpty()
    }
}

/*
 * Builds GraphQL filter inputs from nullable identifiers, returning null instead of a partial
 * filter when any identifier fails its check.
 */
package com.bralenor.domcommons.common

import com.bralenor.domnetworksdk.graphql.model.type.CartFilterInput
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput

private const val NONE = "NONE"

/**
 * Both codes must be non-null, non-blank and not NONE; for example, slotCode "NONE" yields null.
 */
fun getDealFilterInput(dealCode: String?, slotCode: String?): DealFilterInput? {
    return if (dealCode != null && isValidDealInfo(dealCode) && slotCode != null && isValidDealInfo(slotCode)) {
        DealFilterInput(
            dealCode = dealCode,
            slotCode = slotCode
        )
    } else null
}

/**
 * Here only null or blank values are rejected, so NONE passes.
 */
fun getCartFilterInput(cartId: String?, productInstanceId: String?) : CartFilterInput? =
    if (!cartId.isNullOrBlank() && !productInstanceId.isNullOrBlank()) {
        CartFilterInput(
            cartId = cartId,
            productInstanceId = productInstanceId
        )
    } else null

private fun isValidDealInfo(thisIsValidDealInfo: String) = !thisIsValidDealInfo.isBlank() && thisIsValidDealInfo != NONE

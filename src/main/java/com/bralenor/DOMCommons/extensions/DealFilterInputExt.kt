/*
 * Builds optional GraphQL filter inputs and returns null unless every argument is usable, so a
 * caller can pass the result on as an absent filter.
 */
package com.bralenor.domcommons.extensions

import com.bralenor.domnetworksdk.graphql.model.type.CartFilterInput
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput

private const val NONE = "NONE"

fun getDealFilterInput(dealCode: String?, slotCode: String?): DealFilterInput? {
    // Both codes must be non-null, non-blank and not the NONE marker; for example ("D1", "NONE")
    // gives null.
    return if (dealCode != null && dealCode.isValidDealInfo() && slotCode != null && slotCode.isValidDealInfo()) {
        DealFilterInput(dealCode, slotCode)
    } else {
        null
    }
}

fun getCartFilterInput(cartId: String?, productInstanceId: String?): CartFilterInput? {
    return if (cartId != null && !cartId.isBlank() && productInstanceId != null && !productInstanceId.isBlank()) {
        CartFilterInput(cartId, productInstanceId)
    } else {
        null
    }
}

private fun String.isValidDealInfo(): Boolean {
    return this.isNotBlank() && this != NONE
}

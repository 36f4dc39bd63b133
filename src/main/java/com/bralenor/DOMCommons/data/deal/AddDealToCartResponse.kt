/*
 * Holds the single flag isAdded, answering an add-deal-to-cart request.
 */
package com.bralenor.domcommons.data.deal

data class AddDealToCartResponse(
    val isAdded: Boolean
)

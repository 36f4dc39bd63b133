package com.bralenor.domcommons.domain.models

/**
 * Both flags are nullable, so null stands apart from false and can be checked separately.
 */
data class CreateCartResult(
    val id: String,

    /** Identifies if the cart is missing products. */
    val isMissingProducts: Boolean?,

    /** Identifies if the cart is missing deals. */
    val isMissingDeals: Boolean?,
)

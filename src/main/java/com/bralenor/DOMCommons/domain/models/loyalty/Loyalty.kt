/*
 * Holds whether the cart has items, an optional removal entry and an optional reward deal code.
 */
package com.bralenor.domcommons.domain.models.loyalty

data class Loyalty(
    val hasCartItems: Boolean,
    val toBeRemoved: ToBeRemoved?,
    val rewardDealCode: String?
)

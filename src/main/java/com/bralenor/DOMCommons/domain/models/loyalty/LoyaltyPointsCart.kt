/*
 * Holds a loyalty points cart's title, description and single product.
 */
package com.bralenor.domcommons.domain.models.loyalty

data class LoyaltyPointsCart(
    val title: String,
    val description: String,
    val product: LoyaltyPointsProduct
)

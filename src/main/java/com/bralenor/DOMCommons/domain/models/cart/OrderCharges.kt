/*
 * Breaks an order's charges into amounts that default to zero, plus surcharges that default to
 * empty.
 */
package com.bralenor.domcommons.domain.models.cart

data class OrderCharges(
    val subTotal: Double = 0.0,
    val tax: Double = 0.0,
    val total: Double = 0.0,
    val surcharges: List<LeviedSurcharge> = emptyList(),
)

/*
 * Holds the order total, its detail lines and the amount saved.
 */
package com.bralenor.domcommons.domain.models.cart

data class OrderSummary(
    val total: Double = 0.0,
    val details: List<OrderSummaryDetail> = emptyList(),
    val youSaved: Double = 0.0,
) {
    /**
     * Returns false for zero or negative savings, including the 0.0 default.
     */
    fun hasYouSaved() = youSaved > 0.0
}

/*
 * Holds an order's money totals and its itemized detail lines.
 */
package com.bralenor.domcommons.domain.models

data class OrderSummary(
    val total: Double = 0.0,
    val subTotal: Double = 0.0,
    val details: List<OrderSummaryDetail> = emptyList(),
    val youSaved: Double = 0.0
) {
    /**
     * Only a positive youSaved gives true.
     */
    fun hasYouSaved() = youSaved > 0
}

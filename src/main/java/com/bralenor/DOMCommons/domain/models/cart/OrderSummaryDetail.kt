/*
 * One order-summary line with a nullable name and a non-null amount.
 */
package com.bralenor.domcommons.domain.models.cart

data class OrderSummaryDetail(
    val name: String?,
    val value: Double,
)

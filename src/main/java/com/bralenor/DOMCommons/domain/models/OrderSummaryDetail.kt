/*
 * One summary line: an optional label with its amount.
 */
package com.bralenor.domcommons.domain.models

data class OrderSummaryDetail(
    val name: String?,
    val value: Double
)

/*
 * Carries a customer ID and an e-commerce order ID for a point claim.
 */
package com.bralenor.loyalty.datasource.dto

data class ClaimPointRequest(
    val customerId: String,
    val ecommOrderId: String
)

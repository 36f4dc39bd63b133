/*
 * Groups one order's customer, earn, transaction, identifiers and numeric status.
 */
package com.bralenor.loyalty.datasource.dto

data class Order(
    val CustomerId: String,
    val Earn: Earn,
    val EcommOrderId: String?,
    val LoyaltyTransaction: LoyaltyTransaction,
    val PulseOrderGUID: String?,
    val Status: Int
)

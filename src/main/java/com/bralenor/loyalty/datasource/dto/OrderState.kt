/*
 * Holds an order's ecomm and pulse identifiers, either of which may be null.
 */
package com.bralenor.loyalty.datasource.dto

data class OrderState(
    val ecommOrderId: String?,
    val pulseOrderGuid: String?
)

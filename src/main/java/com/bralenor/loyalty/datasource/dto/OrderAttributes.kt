/*
 * Wraps an optional order state, which carries the order's identifiers.
 */
package com.bralenor.loyalty.datasource.dto

data class OrderAttributes(
    val orderState: OrderState?
)

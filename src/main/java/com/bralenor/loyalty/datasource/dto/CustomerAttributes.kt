/*
 * Identifies a customer by e-commerce ID or email; either may be null.
 */
package com.bralenor.loyalty.datasource.dto

data class CustomerAttributes(
    val ecommCustomerId: String?,
    val email: String?
)

/*
 * Wraps the Loyalty result that a point claim returns.
 */
package com.bralenor.loyalty.datasource.dto

data class ClaimPointResponse(
    val Loyalty: Loyalty
)

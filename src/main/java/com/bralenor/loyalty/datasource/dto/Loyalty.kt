/*
 * Pairs a Response with an optional Order in a loyalty result.
 */
package com.bralenor.loyalty.datasource.dto

data class Loyalty(
    val Response: Response,
    val Order: Order?
)

/*
 * Pairs a numeric status with an optional status code string.
 */
package com.bralenor.loyalty.datasource.dto

data class Response(
    val Status: Int,
    val StatusCode: String?
)

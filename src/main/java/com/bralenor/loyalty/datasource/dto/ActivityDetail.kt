/*
 * Holds one activity's name, description and points, listed per activity in Earn.
 */
package com.bralenor.loyalty.datasource.dto

data class ActivityDetail(
    val Activity: String,
    val Description: String,
    val Points: Int
)

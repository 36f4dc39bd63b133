/*
 * Splits a points total into base, bonus and pending parts, with per-activity detail.
 */
package com.bralenor.loyalty.datasource.dto

data class Earn(
    val ActivityDetail: List<ActivityDetail>,
    val BasePoints: Int,
    val BonusPoints: Int,
    val PendingPoints: Int,
    val TotalPoints: Int
)

/*
 * Maps a wrapped, nullable state string onto the sealed dialog show states.
 */
@file:JvmName("EmergencyPizzaDialogShowStateKt")

package com.bralenor.loyalty.model

/**
 * Matching is exact and case-sensitive, so null, lowercase or any unknown string falls through to
 * Holdout.
 */
fun EmergencyPizzaShowState.asState(): EmergencyPizzaDialogShowState = when (state) {
    "ELIGIBLE" -> EmergencyPizzaDialogShowState.Eligible
    "NOT_ELIGIBLE" -> EmergencyPizzaDialogShowState.NotEligible
    else -> EmergencyPizzaDialogShowState.Holdout
}

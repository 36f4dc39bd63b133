/*
 * Immutable value holding three loyalty counters, each nullable, so any of them may be absent.
 */
package com.bralenor.loyalty.domain.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal data class LoyaltyAvailabilityCounters(
    val rewardsCounter: Int?,
    val myDealsCounter: Int?,
    val totalCounter: Int?,
)

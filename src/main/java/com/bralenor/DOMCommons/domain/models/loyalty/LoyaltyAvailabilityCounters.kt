/*
 * Holds nullable reward, deal, perk and total counters, and the total is stored rather than
 * computed from the others.
 */
package com.bralenor.domcommons.domain.models.loyalty

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyAvailabilityCounters(
    val rewardsCounter: Int?,
    val myDealsCounter: Int?,
    val myPerksCounter: Int?,
    val totalCounter: Int?
)

/*
 * Holds two Boolean flags, newFontsEnabled and newTagEnabled, and its annotation keeps it out of
 * the Jacoco coverage report.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyRewardsData(
    val newFontsEnabled: Boolean,
    val newTagEnabled: Boolean,
)

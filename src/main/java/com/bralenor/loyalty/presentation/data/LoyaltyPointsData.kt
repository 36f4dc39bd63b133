/*
 * Carries a single flag, newFontsEnabled, as a one-field value.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyPointsData(
    val newFontsEnabled: Boolean,
)

/*
 * Holds the strings for a loyalty perks card. backgroundImageUrl may be null, but all five text
 * fields are non-null, so callers must supply each one.
 */
package com.bralenor.loyalty.presentation.components.loyaltyPerks

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyPerksCardData(
    val backgroundImageUrl: String?,
    val titleHeader: String,
    val titleSubHeader: String,
    val description: String,
    val ctaText: String,
    val footerText: String
)

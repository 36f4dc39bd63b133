/*
 * Holds the two callbacks for a loyalty perks card: a no-argument handler for the CTA and a
 * footer-link handler that takes a String.
 */
package com.bralenor.loyalty.presentation.components.loyaltyPerks

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyPerksCardAction(
    val onCTAClicked: () -> Unit,
    val onFooterLinkClicked: (String) -> Unit,
)

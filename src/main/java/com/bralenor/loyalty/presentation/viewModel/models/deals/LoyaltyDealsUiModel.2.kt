package com.bralenor.loyalty.presentation.viewModel.models.deals

/**
 * Returns null for any variant other than BandJumper, so callers can chain with ?. instead of
 * casting.
 */
fun LoyaltyDealsUiModel.asBandJumper(): LoyaltyDealsUiModel.BandJumper? = this as? LoyaltyDealsUiModel.BandJumper

/**
 * Null means the variant carries no availability flag at all, which is distinct from false.
 */
fun LoyaltyDealsUiModel.showAvailabilityText(): Boolean? = when (this) {
    is LoyaltyDealsUiModel.MemberExclusive -> showAvailabilityText
    is LoyaltyDealsUiModel.Default -> showAvailabilityText
    else -> null
}

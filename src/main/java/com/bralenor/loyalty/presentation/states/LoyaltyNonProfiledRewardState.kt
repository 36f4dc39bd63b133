/*
 * Pairs an optional image path with three guest page and banner flags; each flag defaults to
 * false, so omitted ones stay off.
 */
package com.bralenor.loyalty.presentation.states

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyNonProfiledRewardState(
    val imagePath: String? = null,
    val isMdrGuestPageEnabled: Boolean = false,
    val isMdrGuestBannerEnabled: Boolean = false,
    val isEarlyAccessGuestPageEnabled: Boolean = false,
)

/*
 * Wraps the deals state in one value whose no-argument construction starts from
 * LoyaltyDealsState.Initial.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.loyalty.presentation.states.LoyaltyDealsState

/**
 * The field is a read-only val, so changes go through copy.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyPerksState(
    val loyaltyDealsState: LoyaltyDealsState = LoyaltyDealsState.Initial,
)

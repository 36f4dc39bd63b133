/*
 * Holds a tile's status: isLocked and the nullable tags must be passed, while isLoading defaults
 * to false.
 */
package com.bralenor.loyalty.presentation.components.loyaltyItemTile

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.loyalty.domain.models.LoyaltyRewardTags

@ExcludeFromJacocoGeneratedReport
data class LoyaltyItemTileState(
    val isLocked: Boolean,
    val isLoading: Boolean = false,
    val tags: LoyaltyRewardTags?,
)

/*
 * Carries one reward's display fields and refers directly to the domain types ImageBase and
 * LoyaltyRewardTags.
 */
package com.bralenor.loyalty.presentation.viewModel.models

import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.loyalty.domain.models.LoyaltyRewardTags

/**
 * Every field is nullable, so code that reads it must handle absent values, including quantity and
 * the lock flags.
 */
data class LoyaltyRewardUiModel(
    val code: String?,
    val name: String?,
    val quantity: Int?,
    val hasSlots: Boolean?,
    val tileType: String?,
    val description: String?,
    val ribbonText: String?,
    val isLocked: Boolean?,
    val lockedText: String?,
    val status: String?,
    val type: String?,
    val imageBase: ImageBase?,
    val tags: LoyaltyRewardTags?
)

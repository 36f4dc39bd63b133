/*
 * Describes one loyalty reward as an immutable data class with nullable fields, except
 * availability, which is always a non-null String.
 */
package com.bralenor.loyalty.domain.models

import com.bralenor.domcommons.domain.models.ImageBase

/**
 * Equality, hashCode and copy cover every constructor property, including the nested imageBase and
 * tags.
 */
data class LoyaltyReward(
    val code: String?,
    val name: String?,
    val points: Int?,
    val quantity: Int?,
    val limitPerOrder: Int?,
    val hasSlots: Boolean?,
    val tileType: String?,
    val description: String?,
    val ribbonText: String?,
    val daysRemainingText: String?,
    val showDaysRemainingText: Boolean?,
    val availability: String,
    val termsAndConditions: String?,
    val termsAndConditionsLink: String?,
    val disclaimer: String?,
    val isLocked: Boolean?,
    val lockedText: String?,
    val status: String?,
    val type: String?,
    val imageBase: ImageBase?,
    val tags: LoyaltyRewardTags?,
)

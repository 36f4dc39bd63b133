/*
 * Describes one loyalty reward: points, quantity and per-order limit, lock state and status,
 * texts, terms, and an image.
 */
package com.bralenor.domcommons.domain.models.loyalty

import com.bralenor.domcommons.domain.models.ImageBase

/**
 * Every property is nullable, so callers must handle null for any field, points and quantity
 * included.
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
    val termsAndConditions: String?,
    val termsAndConditionsLink: String?,
    val disclaimer: String?,
    val isLocked: Boolean?,
    val lockedText: String?,
    val status: String?,
    val type: String?,
    val imageBase: ImageBase?
)

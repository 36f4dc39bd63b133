package com.bralenor.domcommons.domain.models.loyalty

/**
 * Result of a loyalty rewards validation.
 */
data class LoyaltyRewardsValidationResponse(
    /**
     * Indicates whether the validation passed.
     */
    val isValid: Boolean
)

/*
 * Pairs an optional style with optional text to describe one reward's tag.
 */
package com.bralenor.loyalty.domain.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyRewardTags(
    val style: LoyaltyRewardTagStyle?,
    val text: String?,
)

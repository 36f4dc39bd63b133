/*
 * Holds the display values built by MinecraftRewardsTileMapper, where the image URLs are null when
 * the CMS value was missing or blank.
 */
package com.bralenor.domtracker.presentation.components.minecraftRewardsTile

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class MinecraftRewardsTileState(
    val logoImageUrl: String?,
    val backgroundImageUrl: String?,
    val rewards: List<Reward>,
    val title: String,
    val subtitle: String,
    val ctaText: String,
    val termsAndConditionsText: String,
    val termsAndConditionsUrl: String,
    val copyright: String,
) {
    /**
     * logoUrl is never blank because the mapper drops rewards that lack one.
     */
    data class Reward(
        val name: String,
        val logoUrl: String,
    )
}

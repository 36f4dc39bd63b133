/*
 * Holds the immutable display data for the Minecraft rewards tile. The text fields are always
 * present, while the image URLs and code may be null, and each reward pairs a name with an
 * optional logo.
 */
package com.bralenor.domtracker.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class MinecraftRewardsTileContent(
    val tileImageUrl: String?,
    val iconUrl: String?,
    val title: String,
    val subtitle: String,
    val description: String,
    val buttonText: String,
    val code: String?,
    val gameLogoUrl: String?,
    val rewards: List<Reward>,
    val termsAndConditions: String,
    val termsAndConditionsLink: String,
    val copyright: String
) {
    @ExcludeFromJacocoGeneratedReport
    data class Reward(
        val name: String,
        val logoUrl: String?,
    )
}

/*
 * Converts the CMS tile content into the immutable state that the Minecraft rewards tile renders,
 * turning blank image URLs into null along the way.
 */
package com.bralenor.domtracker.presentation.components.minecraftRewardsTile

import com.bralenor.domtracker.domain.model.MinecraftRewardsTileContent

object MinecraftRewardsTileMapper {

    /**
     * The logo uses gameLogoUrl, then iconUrl, else null, so gameLogoUrl " " with iconUrl "a.png"
     * yields "a.png". Rewards without a non-blank logo are dropped, and a blank subtitle falls
     * back to description even if that is blank too.
     */
    fun toState(cmsModel: MinecraftRewardsTileContent): MinecraftRewardsTileState =
        MinecraftRewardsTileState(
            logoImageUrl = cmsModel.gameLogoUrl?.takeIf { it.isNotBlank() }
                ?: cmsModel.iconUrl?.takeIf { it.isNotBlank() },
            backgroundImageUrl = cmsModel.tileImageUrl?.takeIf { it.isNotBlank() },
            rewards = cmsModel.rewards.mapNotNull { reward ->
                reward.logoUrl?.takeIf { it.isNotBlank() }?.let { logoUrl ->
                    MinecraftRewardsTileState.Reward(
                        name = reward.name,
                        logoUrl = logoUrl,
                    )
                }
            },
            title = cmsModel.title,
            subtitle = cmsModel.subtitle.ifBlank { cmsModel.description },
            ctaText = cmsModel.buttonText,
            termsAndConditionsText = cmsModel.termsAndConditions,
            termsAndConditionsUrl = cmsModel.termsAndConditionsLink,
            copyright = cmsModel.copyright,
        )
}

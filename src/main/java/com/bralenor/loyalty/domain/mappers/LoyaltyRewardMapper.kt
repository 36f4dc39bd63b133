/*
 * Maps GraphQL reward entries to domain LoyaltyReward objects. Most fields are copied across one
 * to one, a missing availability becomes empty, the image fields are wrapped in an ImageBase, and
 * tags pass through a local helper. LoyaltyRewardGroupMapper calls this mapper for each group's
 * rewards.
 */
package com.bralenor.loyalty.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domnetworksdk.graphql.model.LoyaltyRewardsQuery
import com.bralenor.loyalty.domain.models.LoyaltyReward
import com.bralenor.loyalty.domain.models.LoyaltyRewardTagStyle
import com.bralenor.loyalty.domain.models.LoyaltyRewardTags

class LoyaltyRewardMapper : Mapper<List<LoyaltyRewardsQuery.Reward?>?, List<LoyaltyReward>?> {
    override fun map(from: List<LoyaltyRewardsQuery.Reward?>?): List<LoyaltyReward>? {
        // Tag text is trimmed, and blank text gives null tags: "  " drops the tag, while " New "
        // becomes "New".
        fun LoyaltyRewardsQuery.Tags.toLoyaltyRewardTags(): LoyaltyRewardTags? {
            return text?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let { trimmedText ->
                    LoyaltyRewardTags(
                        style = LoyaltyRewardTagStyle.entries.firstOrNull {
                            // Compares the style string with each enum constant name, ignoring
                            // case. A null or unmatched style finds nothing and falls back to
                            // DEFAULT.
                            style.equals(it.name, ignoreCase = true)
                        } ?: LoyaltyRewardTagStyle.DEFAULT,
                        text = trimmedText,
                    )
                }
        }
        // A null list returns null, and null rewards are skipped.
        return from?.filterNotNull()?.map {
            // The image fields are read through safe calls, so a reward without imageBase still
            // gets an ImageBase whose url and focal points are null.
            LoyaltyReward(
                code = it.code,
                name = it.name,
                points = it.points,
                quantity = it.quantity,
                limitPerOrder = it.limitPerOrder,
                hasSlots = it.hasSlots,
                tileType = it.tileType,
                description = it.description,
                ribbonText = it.ribbonText,
                daysRemainingText = it.daysRemainingText,
                showDaysRemainingText = it.showDaysRemainingText,
                availability = it.availability.orEmpty(),
                termsAndConditions = it.termsAndConditions,
                termsAndConditionsLink = it.termsAndConditionsLink,
                disclaimer = it.disclaimer,
                isLocked = it.locked,
                lockedText = it.lockedText,
                status = it.status,
                type = it.type,
                imageBase = ImageBase(
                    url = it.imageBase?.url,
                    focalPointX = it.imageBase?.focalPointX,
                    focalPointY = it.imageBase?.focalPointY,
                    null,
                ),
                tags = it.tags?.toLoyaltyRewardTags(),
            )
        }
    }
}

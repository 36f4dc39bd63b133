/*
 * Maps the rewards from the loyalty-rewards query into LoyaltyReward models, dropping null entries
 * and returning null for a null list. Unlike the deals mapper, it supplies no defaults, so every
 * field passes through as received.
 */
package com.bralenor.domcommons.domain.mappers.loyalty

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyReward
import com.bralenor.domnetworksdk.graphql.model.LoyaltyRewardsQuery

class LoyaltyRewardMapper : Mapper<List<LoyaltyRewardsQuery.Reward?>?, List<LoyaltyReward>?> {
    override fun map(from: List<LoyaltyRewardsQuery.Reward?>?): List<LoyaltyReward>? {
        return from?.filterNotNull()?.map {
            // Every value is passed by position, so adding or reordering LoyaltyReward constructor
            // parameters needs a matching change here. The ImageBase takes the reward image's url
            // and focal points, which are null when the image is absent, and altText is always
            // null.
            LoyaltyReward(
                it.code,
                it.name,
                it.points,
                it.quantity,
                it.limitPerOrder,
                it.hasSlots,
                it.tileType,
                it.description,
                it.ribbonText,
                it.daysRemainingText,
                it.showDaysRemainingText,
                it.termsAndConditions,
                it.termsAndConditionsLink,
                it.disclaimer,
                it.locked,
                it.lockedText,
                it.status,
                it.type,
                ImageBase(
                    url = it.imageBase?.url,
                    focalPointX = it.imageBase?.focalPointX,
                    focalPointY = it.imageBase?.focalPointY,
                    altText = null
                )
            )
        }
    }
}

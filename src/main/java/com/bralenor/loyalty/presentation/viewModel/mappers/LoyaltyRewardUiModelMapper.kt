/*
 * Copies each LoyaltyReward field one-to-one into a LoyaltyRewardUiModel, except that points
 * becomes quantity. Null entries are dropped and a null list returns null, so [r1, null] yields
 * one model whose quantity equals r1's points.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers

import com.bralenor.loyalty.domain.models.LoyaltyReward
import com.bralenor.loyalty.presentation.viewModel.models.LoyaltyRewardUiModel

class LoyaltyRewardUiModelMapper() {
    fun map(from: List<LoyaltyReward>?): List<LoyaltyRewardUiModel>? = from?.filterNotNull()?.map {
        LoyaltyRewardUiModel(
            code = it.code,
            name = it.name,
            quantity = it.points,
            hasSlots = it.hasSlots,
            tileType = it.tileType,
            description = it.description,
            ribbonText = it.ribbonText,
            isLocked = it.isLocked,
            lockedText = it.lockedText,
            status = it.status,
            type = it.type,
            imageBase = it.imageBase,
            tags = it.tags
        )
    }
}
